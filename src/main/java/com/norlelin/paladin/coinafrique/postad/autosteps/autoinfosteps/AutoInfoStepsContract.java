/*
 * Defines the two sides of the vehicle-info lookup. Interactions requests makers and
 * models-by-maker for cars, lorries and motorbikes, and model versions for cars and lorries only.
 * View receives each result as a list, a failure code, or a busy flag.
 */
package com.norlelin.paladin.coinafrique.postad.autosteps.autoinfosteps;

import androidx.annotation.NonNull;

import com.norlelin.paladin.coinafrique.data.data_accessors.VehicleModelAccessor;

import java.util.List;

/**
 * Interface contract between AutoInfos and its views
 */
public class AutoInfoStepsContract {

	public interface View {

		/**
		 * Receives the same callback for makers, models and versions, so the view must track which
		 * request it made.
		 */
		void onVehicleInfoLoaded( List<? extends VehicleModelAccessor> carModels );

		/**
		 * Reports failures for every vehicle kind, not only car makers.
		 */
		void onCarMakerFailed( int error );

		void setLoading( boolean busy );

	}

	public interface Interactions {
		void getCarMakers();

		void getCarModelVersion( @NonNull String makeId, @NonNull String modelName );

		void getCarModelsByMaker( @NonNull String makeId );

		void getLorryMakers();

		void getLorryModelVersion( @NonNull String makeId, @NonNull String modelName );

		void getLorryModelsByMaker( @NonNull String makeId );

		void getMotorbikeMakers();

		void getMotorbikeModelsByMaker( @NonNull String makeId );
	}
}
