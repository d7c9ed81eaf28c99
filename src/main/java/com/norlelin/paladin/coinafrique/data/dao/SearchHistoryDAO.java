/*
 * Room data access for SearchHistory rows, split by the type column: insert with replacement,
 * delete type 1 rows (all of them or by query), delete type 2 rows by query, and read recent rows
 * by type.
 */
package com.norlelin.paladin.coinafrique.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norlelin.paladin.coinafrique.data.entity.SearchHistory;

@Dao
public interface SearchHistoryDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSearch(SearchHistory searchHistory);

    @Query("DELETE FROM SearchHistory WHERE `type` = 1")
    void deleteSavedSearchHistory();

    @Query("DELETE FROM SearchHistory WHERE `query` = :query AND `type` = 1")
    void deleteSavedSearch(String query);

    @Query("DELETE FROM SearchHistory WHERE `query` = :query AND `type` = 2")
    void deleteRecentSearch(String query);

    /**
     * Returns at most five rows of the given type, ordered by the time column in descending order.
     */
    @Query("SELECT * FROM SearchHistory WHERE `type` = :type ORDER BY `time` DESC LIMIT 5")
    SearchHistory[] getSearchHistory(int type);
}
