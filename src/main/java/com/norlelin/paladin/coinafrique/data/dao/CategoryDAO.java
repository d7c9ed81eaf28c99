package com.norlelin.paladin.coinafrique.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norlelin.paladin.coinafrique.data.entity.Category;

import java.util.List;

/**
 * An interface which provide Data access operations for {@link com.norlelin.paladin.coinafrique.data.entity.Category} entity
 * it provide some operations for inserting a list of categories inside the database; a category inside the database and
 * get some categories lists (for classic and selling categories)
 * Also a method for delete all categories inside the database
 */
@Dao
public interface CategoryDAO {

    /**
     * An abstract method for insert a list of {@link Category} inside the database
     *
     * @param cats list of category
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<Category> cats);

    /**
     * An abstract method for insert a {@link Category} inside the local SQLite database
     *
     * @param cat category to add to the local SQLite database
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertCategory(Category cat);

    /**
     * An abstract method for get all {@link Category} inside the local SQLite database
     *
     * @return list of category
     */
    @Query("SELECT * FROM Category")
    public List<Category> loadAllCategories();


    /**
     * Provide all selling Categories.
     * It select all category which have "type_category" set to 0 and have no parent.
     * @return The list of Category matching our criteria
     */
    @Query("SELECT * FROM Category WHERE type_category = 0 AND parent_category_name IS NULL")
    public List<Category> loadAllSellingCategories();

    /**
     * Provide a list of classic Categories.
     * It select all Categories which have "type_category" set to the given ad type and have no parent,
     * and whose "specialized_ad" property is one of the two given values.
     * @return The list of Category matching our criteria
     */
    @Query("SELECT * FROM Category WHERE type_category = :adType AND " +
            "parent_category_name IS NULL AND " +
            "(specialized_ad = :classicAdType OR specialized_ad = :otherAdType)")
    public List<Category> loadAllClassicCategories(String adType, int classicAdType, int otherAdType);

    /**
     * An abstract method for delete all {@link Category} inside the local SQLite database
     */
    @Query("DELETE FROM Category")
    public void deleteAllCategories();

    /**
     * Retrieves category instance using uid as indicator
     * @param catId the category identifier
     * @return the object instance
     */
    @Query("select * from Category where category_id =:catId")
    public Category getCategory(String catId);

    /**
     * Returns the default category for the ad that is of certain type
     * Should be use with caution , because it will only return the first one matching the parameters
     * @param otherAdType the ad type
     * @return the category
     */
    @Query("select * from Category where specialized_ad = :otherAdType limit 1")
    public Category getDefaultCategory(int otherAdType);
}
