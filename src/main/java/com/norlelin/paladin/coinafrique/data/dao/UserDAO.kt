/*
 * Room access to cached User rows keyed by user_id. Whole users arrive through insert or
 * insertContactsOrFriends, which replace any existing row. Single columns such as follower count,
 * follow state, photo and counters are then updated in place. getUser observes one user through
 * LiveData, while findById and the contact and friend lists read once.
 */
package com.norlelin.paladin.coinafrique.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norlelin.paladin.coinafrique.data.entity.User

@Dao
interface UserDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User?)

    @Query("UPDATE User SET followers =:followersCount WHERE user_id =:userId")
    fun updateUserFollowersCount(userId: String?, followersCount: Int)

    /**
     * The two overloads differ only in whether notification_state is also written, and a null
     * userId matches no row.
     */
    @Query("UPDATE User SET is_following =:isFollowing WHERE user_id =:userId")
    fun updateUserProperty(isFollowing: Int, userId: String?)

    @Query("UPDATE User SET is_following =:isFollowing, notification_state =:notificationState WHERE user_id =:userId")
    fun updateUserProperty(isFollowing: Int, notificationState: String?, userId: String?)

    @Update
    fun update(user: User?)

    @Query("DELETE FROM User")
    fun deleteAllUser()

    /**
     * Emits null while no row has this id, and emits again whenever the User table changes.
     */
    @Query("SELECT * FROM User WHERE user_id = :userId")
    fun getUser(userId: String): LiveData<User>

    @Query("UPDATE User SET main_photo =:imageLink WHERE user_id =:userId")
    fun updateMainProfileImage(userId: String?, imageLink: String?)

    @Query("UPDATE User SET user_favorite_number =:favoriteAdCount WHERE user_id =:userId")
    fun updateBookmarkAdNumber(userId: String?, favoriteAdCount: String?)

    @Query("UPDATE User SET user_ad_number =:adsCount WHERE user_id =:userId")
    fun updateUserAdsCount(userId: String?, adsCount: Int)

    /**
     * isContact is compared as text, and rows with a higher is_following value come first.
     */
    @Query("SELECT * FROM User WHERE is_contact_friend =:isContact ORDER BY is_following DESC")
    fun getUserContacts(isContact: String?): List<User>?

    @Query("SELECT * FROM User WHERE is_facebook_friend =:isFacebookFriend ORDER BY is_following DESC")
    fun getFacebookFriends(isFacebookFriend: String?): List<User>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContactsOrFriends(users: List<User>?)

    @Query("SELECT * FROM User WHERE user_id = :userId")
    fun findById(userId: String?): User?

}
