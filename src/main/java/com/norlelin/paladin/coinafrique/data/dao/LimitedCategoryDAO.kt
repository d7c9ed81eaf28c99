/*
 * Works across two tables that share a category id. LimitedCategory holds quota and cost figures
 * per category, and LimitedCategoryState records whether onboarding was shown. Catalogue rows are
 * replaced in bulk or cleared. State rows are inserted with insertItemState and then changed by
 * updateCategoryState, which affects nothing until that row exists; getCategoryStateId returns
 * null while it is missing.
 */
package com.norlelin.paladin.coinafrique.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategory
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryState
import com.norlelin.paladin.coinafrique.data.entity.LimitedCategoryWithState

@Dao
interface LimitedCategoryDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItems(items: List<LimitedCategory>)

    @Query("select * from LimitedCategory")
    fun getAllCatalogues(): List<LimitedCategory>

    @Query("select * from LimitedCategory where cat_id =:catId")
    fun getCatalogue(catId: Int): LimitedCategory?

    @Query("select LimitedCategoryState.limited_cat_id from LimitedCategoryState where limited_cat_id =:catId")
    fun getCategoryStateId(catId: Int): Int?

    @Query("update LimitedCategoryState set onboarding_showed = :isShowed where limited_cat_id =:categoryId")
    fun updateCategoryState(categoryId: Int, isShowed: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCatalogueItem(item: LimitedCategory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItemState(items: LimitedCategoryState)

    @Update
    fun update(item: LimitedCategory)

    /**
     * Cross-joins both tables, keeps the pair whose ids both equal catId, and renames the columns
     * to LimitedCategoryWithState fields. If either table lacks catId (for example, no state row
     * for 7), nothing matches and null is returned.
     */
    @Query("select LimitedCategory.days_until_exp as daysUntilExp, LimitedCategory.days_until_reset as daysUntilReset, " +
            "LimitedCategory.max_quota as maxQuota, LimitedCategory.cost_in_credits as costInCredits, " +
            "LimitedCategory.remaining as remainingQuota, LimitedCategoryState.onboarding_showed as hasBeenShown from LimitedCategory, LimitedCategoryState " +
            "where cat_id =:catId and limited_cat_id =:catId")
    fun getLimitedCategoryWithState(catId: Int): LimitedCategoryWithState?

    @Query("delete from LimitedCategory")
    fun deleteAllItems()

}
