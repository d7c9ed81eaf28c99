package com.norlelin.paladin.coinafrique.data.room_repository;

import com.norlelin.paladin.coinafrique.data.data_accessors.CategoryAccessor;
import com.norlelin.paladin.coinafrique.data.entity.ModelYear;
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel;

import java.util.List;

/**
 * Vehicle makers, models, versions and years for cars, lorries and motorbikes. Results and
 * failures only come back through the callback, which is always the first argument after an
 * optional category. Failure codes: 100 offline, 200 request failure, 300 unsuccessful reply.
 *
 * Written in Java, not Kotlin, so that LoadMakersCallback hands Kotlin implementations a platform
 * list type: some override it with a nullable MutableList and others with a List.
 */
public interface VehicleRepositoryV2 {

    void getMakers(CategoryAccessor categoryAccessor, LoadMakersCallback callback);

    void getCarMakers(LoadMakersCallback callback);

    void getTopCarMakers(LoadMakersCallback callback);

    void getCarModelsByMaker(LoadMakersCallback callback, String maker);

    void getCarModelVersion(LoadMakersCallback callback, String maker, String model);

    void getCarYearsForModel(LoadYearCallback callback, String maker, String model);

    void getLorryMakers(LoadMakersCallback callback);

    void getLorryModelsByMaker(LoadMakersCallback callback, String maker);

    void getLorryModelVersion(LoadMakersCallback callback, String maker, String model);

    void getLorryYearsForModel(LoadYearCallback callback, String maker, String model);

    void getMotorbikeMakers(LoadMakersCallback callback);

    void getMotorbikeModelsByMaker(LoadMakersCallback callback, String maker);

    void getMotorbikeYearsForModel(LoadYearCallback callback, String maker, String model);

    interface LoadMakersCallback {
        /**
         * vehicleModels is the server's body as is and may be null.
         */
        void onVehicleInfoLoaded(List<VehicleModel> vehicleModels, int repoStatus);

        void onLoadVehicleInfoFailure(int repoStatus);
    }

    interface LoadYearCallback {
        void onYearlLoaded(List<ModelYear> years, int repoStatus);

        void onLoadYearFailed(int repoStatus);
    }

}
