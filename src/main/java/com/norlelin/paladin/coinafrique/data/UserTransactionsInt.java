/*
 * Contract for an asynchronous user store. The shown implementation runs each call on a background
 * executor and reports results only through the passed callbacks, so no method returns data
 * directly. getUser's notify flag controls whether a missing user is reported.
 */
package com.norlelin.paladin.coinafrique.data;

import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;

public interface UserTransactionsInt {

    void insertUser(User user);

    void getUser(final String id, final UsersRepositoryInt.LoadUserCallback callback, final boolean notify);

    void updateUser(final User user);

    void updateUserFavoritesCount(final String userId);

    void updateUserAdCount(String userId);

    void updateUserDetails(final User user, final boolean alertsToMigrate, final UsersRepositoryInt.UpdateUserInfoCallback callback);

    void deleteUser(final UsersRepositoryInt.LogOutCallback callback);

    void updateUserMainProfilePictureUrl(final User user, final UsersRepositoryInt.UpdateUserInfoCallback callback);

}
