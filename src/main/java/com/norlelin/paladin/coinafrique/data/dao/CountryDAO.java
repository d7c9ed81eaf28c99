/*
 * Declares Room access to the Country table: a bulk insert that replaces conflicting rows, a
 * lookup by country_id, a load of every row, and a delete that clears the whole table.
 */
package com.norlelin.paladin.coinafrique.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.norlelin.paladin.coinafrique.data.entity.Country;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface CountryDAO {

    @Insert(onConflict = REPLACE)
    void insertAll(List<Country> countries);

    @Query( "select * from Country where country_id =:countryId")
    Country getCountry(String countryId);

    @Query("SELECT * FROM Country")
    List<Country> loadAllCountries();

    @Query("DELETE FROM Country")
    public void deleteAllCountries();
}
