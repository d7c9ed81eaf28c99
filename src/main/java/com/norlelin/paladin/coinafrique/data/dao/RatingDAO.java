/*
 * Room data access for the Rating table: replace-on-conflict bulk insert, read all newest first by
 * created_at, and delete all.
 */
package com.norlelin.paladin.coinafrique.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norlelin.paladin.coinafrique.data.entity.Rating;

import java.util.List;

@Dao
public interface RatingDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Rating> ratings);

    @Query("SELECT * FROM Rating ORDER BY created_at DESC")
    List<Rating> getAll();

    @Query("DELETE FROM Rating")
    void deleteAll();
}
