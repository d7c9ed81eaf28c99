/*
 * Runs user reads and writes against a UserDAO away from the main thread. Each public method wraps
 * its DAO calls in a Runnable posted to the AppExecutors disk-IO executor. Any callback or
 * account-preference update is then posted back to the main-thread executor, so it runs only after
 * the disk work before it has finished. The private @WorkerThread helpers are one-call wrappers
 * over the DAO and belong inside those disk-IO runnables. The IAccountUtils instance is shared
 * state that mirrors stored user data into the signed-in account's preferences.
 */
package com.norlelin.paladin.coinafrique.data;

import androidx.annotation.WorkerThread;

import com.norlelin.paladin.coinafrique.data.dao.UserDAO;
import com.norlelin.paladin.coinafrique.data.entity.User;
import com.norlelin.paladin.coinafrique.data.executor.AppExecutors;
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;

public class UserTransactionsImpl implements UserTransactionsInt {

    private final UserDAO mUserDAO;
    /**
     * Queried on the main thread for the signed-in user id, and updated with prefs or the photo
     * after writes.
     */
    private IAccountUtils accountUtilsCallback;

    private final AppExecutors mAppExecutors;

    public UserTransactionsImpl(AppExecutors appExecutors, UserDAO userDAO, IAccountUtils accountUtils) {
        this.mAppExecutors = appExecutors;
        this.mUserDAO = userDAO;
        accountUtilsCallback = accountUtils;
    }

    @WorkerThread
    private void insertUserTransaction(final User user) {
        mUserDAO.insert(user);
    }

    @WorkerThread
    private User readUserTransaction(final String id) {
        return mUserDAO.findById(id);
    }

    @WorkerThread
    private void updateFavoriteUserAdCountTransaction(final String userId, final String adFavoriteCount) {
        mUserDAO.updateBookmarkAdNumber(userId, adFavoriteCount);
    }

    @WorkerThread
    private void updateMainPictureTransaction(final String userId, final String photo) {
        mUserDAO.updateMainProfileImage(userId, photo);
    }

    private void updateUserAdsCountTransaction(final String userId, final int userAdsCount) {
        mUserDAO.updateUserAdsCount(userId, userAdsCount);
    }

    @WorkerThread
    private void updateUserTransaction(final User user) {
        mUserDAO.update(user);
    }

    @Override
    public void deleteUser(final UsersRepositoryInt.LogOutCallback callback) {
        // The main-thread hop is queued only after deleteAllUser returns, so the logout callback
        // runs against an already emptied user table.
        Runnable deleteRunnable = () -> {
            mUserDAO.deleteAllUser();
            mAppExecutors.mainThread().execute(() -> callback.onUserLoggedOut());
        };

        mAppExecutors.diskIO().execute(deleteRunnable);
    }

    @Override
    public void getUser(final String userId, final UsersRepositoryInt.LoadUserCallback callback, final boolean notify) {
        Runnable getRunnable = () -> {
            final User user = readUserTransaction(userId);
            // A found user is always delivered. When no row matches, notify decides between
            // returning silently and calling errorLoading(0, 0).
            mAppExecutors.mainThread().execute(() -> {
                if (user != null) {
                    callback.onUserLoaded(user);
                } else if (notify) {
                    callback.errorLoading(0, 0);
                }
            });
        };

        mAppExecutors.diskIO().execute(getRunnable);
    }

    @Override
    public void insertUser(User user) {
        Runnable insertRunnable = () -> {
            insertUserTransaction(user);

            // Preferences are refreshed only when someone is signed in and their id equals the
            // inserted user's id, ignoring case. For example, inserting id "ABC" while "abc" is
            // signed in updates them.
            mAppExecutors.mainThread().execute(() -> {
                if (accountUtilsCallback.isAuthenticated()) {
                    String currentlyLoggedInUserId = accountUtilsCallback.getUserId();
                    if (currentlyLoggedInUserId.equalsIgnoreCase(user.getId())) {
                        accountUtilsCallback.setUserAccountPrefs(user);
                    }
                }
            });

        };

        mAppExecutors.diskIO().execute(insertRunnable);
    }

    @Override
    public void updateUser(User user) {
        // A null user returns at once, before anything is scheduled.
        if (user == null) return;

        // Acts as an upsert: it reads by id first, inserts when no row is found, and otherwise
        // updates. No callback is given either way.
        Runnable updateRunnable = () -> {
            if (readUserTransaction(user.getId()) == null) {
                insertUserTransaction(user);
            } else {
                updateUserTransaction(user);
            }
        };

        mAppExecutors.diskIO().execute(updateRunnable);
    }

    @Override
    public void updateUserAdCount(final String userId) {

        Runnable runnable = () -> {

        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void updateUserDetails(final User user, final boolean alertsToMigrate, final UsersRepositoryInt.UpdateUserInfoCallback callback) {
        Runnable runnable = () -> {
            updateUserTransaction(user);

            // The row is re-read after the update so the callback gets the stored state. If that
            // read returns null, no callback fires at all.
            User updatedUser = readUserTransaction(user.getId());
            if (updatedUser != null) {
                // Notify
                mAppExecutors.mainThread().execute(() -> callback.onUserUpdated(updatedUser, alertsToMigrate));
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void updateUserFavoritesCount(final String userId) {
        Runnable runnable = () -> {
            final User existingUser = readUserTransaction(userId);

            // Lowers the favourite count, stored as text, by one: "3" becomes "2". A stored "0"
            // would give -1, so no write happens then. A missing user or null count also skips the
            // write.
            if (existingUser != null && existingUser.getFavoriteNumber() != null) {
                final int numberOfAds = Integer.parseInt(existingUser.getFavoriteNumber());
                final String newAdCount = String.valueOf(numberOfAds - 1);
                if (numberOfAds - 1 >= 0) {
                    updateFavoriteUserAdCountTransaction(userId, newAdCount);
                }
            }
        };

        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void updateUserMainProfilePictureUrl(final User user, final UsersRepositoryInt.UpdateUserInfoCallback callback) {
        Runnable runnable = () -> {
            // The database write happens first. The account photo and the optional callback then
            // run on the main thread, and the callback receives the passed-in user rather than a
            // re-read row.
            updateMainPictureTransaction(user.getId(), user.getUserMainPhoto());
            mAppExecutors.mainThread().execute(() -> {
                accountUtilsCallback.setUserPhoto(user.getUserMainPhoto());

                if (callback != null) callback.onUserUpdated(user, false);
            });
        };

        mAppExecutors.diskIO().execute(runnable);
    }

}
