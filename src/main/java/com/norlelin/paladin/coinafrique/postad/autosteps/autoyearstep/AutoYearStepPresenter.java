/*
 * Loads the years for a maker and model from the vehicle repository and passes them to the view.
 * The three requests follow one pattern: turn loading on, and call the matching repository method
 * with a callback. On success the callback hands over the models, on failure the error code, and
 * it turns loading off after either.
 */
package com.norlelin.paladin.coinafrique.postad.autosteps.autoyearstep;

import com.norlelin.paladin.coinafrique.data.entity.ModelYear;
import com.norlelin.paladin.coinafrique.data.room_repository.VehicleRepositoryV2;

import java.util.List;

public class AutoYearStepPresenter implements AutoYearStepContract.Interactions {

    private VehicleRepositoryV2 repository;
    private AutoYearStepContract.View view;

    public AutoYearStepPresenter(VehicleRepositoryV2 repository, AutoYearStepContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void getCarYearsForModel(String makerId, String modelName) {
        // Loading is switched on before the request, so the view must already have its progress
        // bar when this is called.
        view.setLoading(true);
        repository.getCarYearsForModel(new VehicleRepositoryV2.LoadYearCallback() {
            @Override
            public void onYearlLoaded(List<ModelYear> models, int dataSourceCode) {
                // Results reach the view before loading is cleared. The data source code is not
                // passed on.
                view.onModelYearsLoaded(models);
                view.setLoading(false);
            }

            @Override
            public void onLoadYearFailed(int errorCode) {
                // A failure passes only the int error code and then still clears loading, so the
                // spinner never stays up after a failed request.
                view.onModelYearFailed(errorCode);
                view.setLoading(false);
            }
        }, makerId, modelName);
    }

    @Override
    public void getMotorbikeYearsForModel(String makerId, String modelName) {
        view.setLoading(true);
        repository.getMotorbikeYearsForModel(new VehicleRepositoryV2.LoadYearCallback() {
            @Override
            public void onYearlLoaded(List<ModelYear> models, int dataSourceCode) {
                view.onModelYearsLoaded(models);
                view.setLoading(false);
            }

            @Override
            public void onLoadYearFailed(int errorCode) {
                view.onModelYearFailed(errorCode);
                view.setLoading(false);
            }
        }, makerId, modelName);
    }

    @Override
    public void getCamionYearsForModel(String makerId, String modelName) {
        view.setLoading(true);
        // Lorry years come from getLorryYearsForModel, with the same callbacks as the other two
        // requests.
        repository.getLorryYearsForModel(new VehicleRepositoryV2.LoadYearCallback() {
            @Override
            public void onYearlLoaded(List<ModelYear> models, int dataSourceCode) {
                view.onModelYearsLoaded(models);
                view.setLoading(false);
            }

            @Override
            public void onLoadYearFailed(int errorCode) {
                view.onModelYearFailed(errorCode);
                view.setLoading(false);
            }
        }, makerId, modelName);
    }
}
