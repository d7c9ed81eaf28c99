/*
 * Pairs the year-step presenter and view: Interactions requests years by vehicle kind for a maker
 * id and model name, and View receives the loading state, the loaded ModelYear list or an int
 * error code.
 */
package com.norlelin.paladin.coinafrique.postad.autosteps.autoyearstep;

import com.norlelin.paladin.coinafrique.data.entity.ModelYear;

import java.util.List;

public class AutoYearStepContract {


    public interface Interactions{
        void getCarYearsForModel(String makerId, String modelName);
        void getMotorbikeYearsForModel(String makerId, String modelName);
        void getCamionYearsForModel(String makerId, String modelName);
    }



    public interface View{
        void setLoading(boolean loading);
        void onModelYearsLoaded(List<ModelYear> models);
        void onModelYearFailed(int errorCode);

    }

}
