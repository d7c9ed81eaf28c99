/*
 * Room access to the Alert table: bulk insert that replaces on conflict, full reads, lookup by
 * label, and deletes by id or of all rows.
 */
package com.norlelin.paladin.coinafrique.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norlelin.paladin.coinafrique.data.entity.Alert

@Dao
interface AlertDAO {

    @Query("SELECT * FROM Alert")
    fun getAllAlerts(): List<Alert>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(alerts: List<Alert>?)

    /**
     * A null label gives an empty list, because SQL `=` never matches NULL.
     */
    @Query("SELECT * FROM Alert WHERE label = :label")
    fun getAlertByLabel(label: String?): List<Alert>?

    @Query("DELETE FROM Alert")
    fun deleteAllAlerts()

    @Query("DELETE FROM Alert WHERE id = :id")
    fun deleteById(id: Int)

}
