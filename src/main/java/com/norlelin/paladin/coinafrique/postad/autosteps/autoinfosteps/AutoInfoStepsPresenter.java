/*
 * Implements the lookup requests by forwarding each one to VehicleRepositoryV2. The presenter sets
 * the view busy before the call. A LoadMakersCallback then clears the busy flag and passes on
 * either the loaded list or the error code. Every vehicle kind and level ends in the same two view
 * methods, and the repository's request code is ignored. The view reference is set once in the
 * constructor and shared by all callbacks.
 */
package com.norlelin.paladin.coinafrique.postad.autosteps.autoinfosteps;

import com.norlelin.paladin.coinafrique.data.entity.VehicleModel;
import com.norlelin.paladin.coinafrique.data.room_repository.VehicleRepositoryV2;
import com.orhanobut.logger.Logger;

import java.util.List;

public class AutoInfoStepsPresenter implements AutoInfoStepsContract.Interactions {
	private VehicleRepositoryV2 repository;
	private AutoInfoStepsContract.View view;

	public AutoInfoStepsPresenter( VehicleRepositoryV2 vehicleRepository, AutoInfoStepsContract.View autoStepsView ) {
		repository = vehicleRepository;
		view = autoStepsView;
	}

	@Override
	public void getCarMakers() {
		// Runs before any null check, so the view must be non-null when a request method is
		// called. Only the callbacks guard against null.
		view.setLoading( true );
		repository.getCarMakers( new VehicleRepositoryV2.LoadMakersCallback() {
			@Override
			public void onLoadVehicleInfoFailure( int errorCode ) {
				if ( view != null ) {
					view.setLoading( false );
					view.onCarMakerFailed( errorCode );
				}
			}

			@Override
			public void onVehicleInfoLoaded( List<VehicleModel> vehicleModels, int apiRequestCode ) {
				if ( view != null ) {
					view.setLoading( false );
					view.onVehicleInfoLoaded( vehicleModels );
				}
			}
		} );
	}

	@Override
	public void getCarModelVersion( String maker, String model ) {
		Logger.e( "load carModelVersion" );
		view.setLoading( true );
		// Passes the callback first and the make and model after it, in the order
		// VehicleRepositoryV2 expects.
		repository.getCarModelVersion( new VehicleRepositoryV2.LoadMakersCallback() {
			@Override
			public void onLoadVehicleInfoFailure( int errorCode ) {
				Logger.e( "Load versin FAILURE" );
				if ( view != null ) {
					view.setLoading( false );
					view.onCarMakerFailed( errorCode );
				}
			}

			@Override
			public void onVehicleInfoLoaded( List<VehicleModel> vehicleModels, int apiRequestCode ) {
				Logger.e( "Load versions SUCCESS!!" );
				if ( view != null ) {
					view.setLoading( false );
					view.onVehicleInfoLoaded( vehicleModels );
				}
			}
		}, maker, model );

	}

	@Override
	public void getCarModelsByMaker( String makeId ) {
		view.setLoading( true );
		repository.getCarModelsByMaker( new VehicleRepositoryV2.LoadMakersCallback() {
			@Override
			public void onLoadVehicleInfoFailure( int errorCode ) {
				if ( view != null ) {
					// Here, and in the lorry version success branch, the result is delivered
					// before the busy flag is cleared. The other callbacks clear the flag first.
					view.onCarMakerFailed( errorCode );
					view.setLoading( false );
				}
			}

			@Override
			public void onVehicleInfoLoaded( List<VehicleModel> vehicleModels, int apiRequestCode ) {
				if ( view != null ) {
					view.onVehicleInfoLoaded( vehicleModels );
					view.setLoading( false );
				}
			}
		}, makeId );

	}

	//Begin of lorries information adverts loading

	@Override
	public void getLorryMakers() {
		// Lorry requests mirror the car ones but call the lorry repository methods. Failures still
		// go to onCarMakerFailed.
		view.setLoading( true );
		repository.getLorryMakers( new VehicleRepositoryV2.LoadMakersCallback() {
			@Override
			public void onLoadVehicleInfoFailure( int errorCode ) {
				if ( view != null ) {
					view.setLoading( false );
					view.onCarMakerFailed( errorCode );
				}

			}

			@Override
			public void onVehicleInfoLoaded( List<VehicleModel> vehicleModels, int apiRequestCode ) {

				if ( view != null ) {
					view.setLoading( false );
					view.onVehicleInfoLoaded( vehicleModels );
				}

			}
		} );
	}

	@Override
	public void getLorryModelVersion( String carMaker, String carModel ) {
		Logger.e( "load carModelVersion" );
		view.setLoading( true );
		repository.getLorryModelVersion( new VehicleRepositoryV2.LoadMakersCallback() {
			@Override
			public void onLoadVehicleInfoFailure( int errorCode ) {
				Logger.e( "Load versin FAILURE" );
				if ( view != null ) {

					view.setLoading( false );
					view.onCarMakerFailed( errorCode );
				}

			}

			@Override
			public void onVehicleInfoLoaded( List<VehicleModel> vehicleModels, int apiRequestCode ) {
				Logger.e( "Load versions SUCCESS!!" );
				if ( view != null ) {
					view.onVehicleInfoLoaded( vehicleModels );
					view.setLoading( false );
				}

			}
		}, carMaker, carModel );
	}

	@Override
	public void getLorryModelsByMaker( String makeId ) {
		view.setLoading( true );
		repository.getLorryModelsByMaker( new VehicleRepositoryV2.LoadMakersCallback() {
			@Override
			public void onLoadVehicleInfoFailure( int errorCode ) {


				if ( view != null ) {

					view.setLoading( false );
					view.onCarMakerFailed( errorCode );
				}


			}

			@Override
			public void onVehicleInfoLoaded( List<VehicleModel> vehicleModels, int apiRequestCode ) {
				if ( view != null ) {
					view.setLoading( false );
					view.onVehicleInfoLoaded( vehicleModels );
				}

			}
		}, makeId );
	}

	/**
	 * Motorbikes only have makers and models by maker, with no version lookup.
	 */
	@Override
	public void getMotorbikeMakers() {
		view.setLoading( true );
		repository.getMotorbikeMakers( new VehicleRepositoryV2.LoadMakersCallback() {
			@Override
			public void onLoadVehicleInfoFailure( int errorCode ) {
				if ( view != null ) {
					view.setLoading( false );

					view.onCarMakerFailed( errorCode );
				}
			}

			@Override
			public void onVehicleInfoLoaded( List<VehicleModel> vehicleModels, int apiRequestCode ) {
				if ( view != null ) {
					view.setLoading( false );
					view.onVehicleInfoLoaded( vehicleModels );
				}
			}
		} );
	}

	@Override
	public void getMotorbikeModelsByMaker( String makeId ) {
		view.setLoading( true );
		repository.getMotorbikeModelsByMaker( new VehicleRepositoryV2.LoadMakersCallback() {
			@Override
			public void onLoadVehicleInfoFailure( int errorCode ) {

				if ( view != null ) {
					view.setLoading( false );
					view.onCarMakerFailed( errorCode );
				}
			}

			@Override
			public void onVehicleInfoLoaded( List<VehicleModel> vehicleModels, int apiRequestCode ) {
				if ( view != null ) {
					view.setLoading( false );
					view.onVehicleInfoLoaded( vehicleModels );
				}
			}
		}, makeId );
	}
}
