/*
 * Room data access for the VehicleModel table: replace-on-conflict bulk insert, reading models for
 * one makeId or all models, and deleting every model.
 */
package com.norlelin.paladin.coinafrique.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norlelin.paladin.coinafrique.data.entity.VehicleModel;

import java.util.List;

@Dao
public interface VehicleDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<VehicleModel> vehicleModels);

    /**
     * Returns only the models whose makeId equals the argument.
     */
    @Query("SELECT * FROM VehicleModel WHERE makeId = :modelMakeId")
    List<VehicleModel> getVehicleModels(String modelMakeId);

    @Query("SELECT * FROM VehicleModel")
    List<VehicleModel> getAllVehicleModels();

    @Query("DELETE FROM VehicleModel")
    void deleteAllVehicleModels();
}
