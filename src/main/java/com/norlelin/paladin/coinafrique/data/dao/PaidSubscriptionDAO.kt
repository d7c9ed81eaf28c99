/*
 * Room access to PaidSubscriptionEntity rows, built the same way as AlertDAO: bulk insert that
 * replaces on conflict, full read, lookup by label, and deletes.
 */
package com.norlelin.paladin.coinafrique.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norlelin.paladin.coinafrique.data.entity.PaidSubscriptionEntity

@Dao
interface PaidSubscriptionDAO {

    @Query("SELECT * FROM PaidSubscriptionEntity")
    fun getAllSubscriptions(): List<PaidSubscriptionEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(subscription: List<PaidSubscriptionEntity>?)

    /**
     * Filters subscription rows by exact label, and a null label matches nothing.
     */
    @Query("SELECT * FROM PaidSubscriptionEntity WHERE label = :label")
    fun getAlertByLabel(label: String?): List<PaidSubscriptionEntity>?

    @Query("DELETE FROM PaidSubscriptionEntity")
    fun deleteAllSubscriptions()

    @Query("DELETE FROM PaidSubscriptionEntity WHERE id = :id")
    fun deleteById(id: Int)

}
