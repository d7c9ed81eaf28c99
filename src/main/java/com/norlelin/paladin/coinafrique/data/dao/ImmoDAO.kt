package com.norlelin.paladin.coinafrique.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norlelin.paladin.coinafrique.data.entity.Locality

/**
 * Localities of the real-estate forms. Top-level localities are stored with a NULL
 * locality_parent_id and carry their children in children_locality; each child is also stored as
 * its own row with its parent's id, as text, in locality_parent_id.
 */
@Dao
interface ImmoDAO {

    /**
     * Top-level localities of one country. countryId is the numeric country id passed as text;
     * SQLite compares it with the INTEGER column numerically.
     */
    @Query("SELECT * FROM Locality WHERE locality_country_id = :countryId AND locality_parent_id IS NULL")
    fun getLocalitiesByCountry(countryId: String): List<Locality>?

    @Query("SELECT * FROM Locality WHERE locality_id = :localityId")
    fun getLocality(localityId: Int): Locality?

    /**
     * A child row whose parent is localityId. The parent id is stored as text and compared as
     * text.
     */
    @Query("SELECT * FROM Locality WHERE locality_id = :subLocalityId AND locality_parent_id = :localityId")
    fun getSubLocality(localityId: Int, subLocalityId: Int): Locality?

    @Query("DELETE FROM Locality")
    fun deleteAllLocalities()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(locality: Locality)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(localities: List<Locality>)
}
