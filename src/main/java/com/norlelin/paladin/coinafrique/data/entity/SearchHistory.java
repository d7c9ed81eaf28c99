/*
 * Saved search stored as a Room row. Query and type together form the key, so each pair has only
 * one row.
 */
package com.norlelin.paladin.coinafrique.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(primaryKeys = {"query", "type"}, tableName = "SearchHistory")
public class SearchHistory {
    public String categoryId;
    public int isCategory;
    public boolean isQueryCategoryMatching;

    @NonNull
    public String query;

    public String time;
    public int type;
}
