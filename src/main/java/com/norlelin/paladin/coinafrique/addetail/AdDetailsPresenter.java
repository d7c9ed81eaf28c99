/*
 * Drives the ad details screen: each user action in the contract calls a repository (ads, users or
 * bookmarks), and the matching private on...Done callback turns the result into view updates. The
 * view is held in a field that registerView sets and unregisterView clears, so most callbacks
 * check it for null and drop results that arrive after the screen has gone. Network actions pair a
 * startNetworkOperation before the repository call with an endNetworkOperation of the same
 * operation type in the callback. Error codes from the repository (0 for success, then 100, 200
 * and 300) select which string resource is shown.
 */
package com.norlelin.paladin.coinafrique.addetail;

import android.text.TextUtils;

import com.norlelin.paladin.coinafrique.CoinAfriqueApplication;
import com.norlelin.paladin.coinafrique.EventRepository;
import com.norlelin.paladin.coinafrique.R;
import com.norlelin.paladin.coinafrique._base.eventbus.BusProvider;
import com.norlelin.paladin.coinafrique.ads.AdsContract;
import com.norlelin.paladin.coinafrique.analytics.FirebaseAnalyticsTracker;
import com.norlelin.paladin.coinafrique.data.apimodel.APIDeleteAdPayload;
import com.norlelin.paladin.coinafrique.data.apimodel.APIReportAdPayload;
import com.norlelin.paladin.coinafrique.data.apimodel.APIUpdateAdViewPayload;
import com.norlelin.paladin.coinafrique.data.apimodel.Notif;
import com.norlelin.paladin.coinafrique.data.apimodel.SearchAlertRule;
import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor;
import com.norlelin.paladin.coinafrique.data.entity.Ad;
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt;
import com.norlelin.paladin.coinafrique.data.room_repository.BookmarkRepository;
import com.norlelin.paladin.coinafrique.data.room_repository.UsersRepositoryInt;
import com.norlelin.paladin.coinafrique.searchads.SearchFiltersPayload;
import com.norlelin.paladin.coinafrique.utils.IAccountUtils;
import com.norlelin.paladin.coinafrique.utils.LogUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AdDetailsPresenter implements AdDetailsContract.UserActionList {

    private static final String logTag = LogUtils.makeLogTag(AdDetailsPresenter.class);

    /**
     * Mirrors the subscription state last pushed to the view by the constructor, onClickSubscribe
     * or onClickUnsubscribe.
     */
    private boolean subscribed = false;

    private AdsRepositoryInt adsRepository;
    private UsersRepositoryInt usersRepository;
    private IAccountUtils accountUtils;
    private BookmarkRepository bookmarkRepository;

    /**
     * Nullable after unregisterView; methods that dereference it without a check expect a
     * registered view.
     */
    private AdDetailsContract.View view;

    public AdDetailsPresenter(AdsRepositoryInt adsRepository,
                              UsersRepositoryInt usersRepository,
                              IAccountUtils accountUtils,
                              BookmarkRepository bookmarkRepository,
                              AdDetailsContract.View view) {
        this.adsRepository = adsRepository;
        this.usersRepository = usersRepository;
        this.accountUtils = accountUtils;
        this.bookmarkRepository = bookmarkRepository;
        this.view = view;

        // The view passed in is used at once, so it must not be null at construction.
        view.setSubscribed(false);
    }

    /**
     * Operation type 1 matches the literal passed to startNetworkOperation in addAdToFavorite;
     * changing one without the other leaves that operation's progress open.
     */
    private void onBookmarkAddDone(boolean isSuccessful, int adId) {
        if (view != null) {
            view.endNetworkOperation(1);
        }
    }

    /**
     * Always ends the delete progress first; a code other than 0, 100, 200 or 300 then shows
     * neither success nor failure.
     */
    private void onDeleteAdDone(int errorCode) {
        if(view != null) {
            view.endNetworkOperation(AdDetailsContract.NetworkOperationType.DELETE_OPERATION);

            switch (errorCode) {
                case 0:
                    // On success the user's ad count is refreshed before the view is told, and
                    // only for a signed-in user.
                    if(accountUtils.isAuthenticated())
                        usersRepository.updateAdNumberCount(String.valueOf(accountUtils.getUserId()));
                    view.onOperationSuccessful(AdDetailsContract.NetworkOperationType.DELETE_OPERATION, null);
                    break;
                case 300:
                    view.onOperationFailed(CoinAfriqueApplication.instance.getContext().getString(R.string.unknow_error_deleting_ad),
                            AdDetailsContract.NetworkOperationType.DELETE_OPERATION);
                    break;
                case 200:
                    view.onOperationFailed(CoinAfriqueApplication.instance.getContext().getString(R.string.unknow_error_deleting_ad),
                            AdDetailsContract.NetworkOperationType.DELETE_OPERATION);
                    break;
                case 100:
                    view.onOperationFailed(CoinAfriqueApplication.instance.getContext().getString(R.string.no_network_error_deleting_ad),
                            AdDetailsContract.NetworkOperationType.DELETE_OPERATION);
                    break;
            }
        }
    }

    /**
     * A null accessor means the ad could not be loaded and shows the not-available state instead
     * of any ad info.
     */
    private void onAdLoaded(boolean updateStat, AdAccessor adAccessor) {
        if (view != null) {
            if (adAccessor != null) {
                view.onAdInfoAvailable(adAccessor, updateStat);

                // For the author, favouriting is hidden, and the review state string picks the
                // owner buttons: "3" gives edit and delete, "2" gives edit, delete and sold, "4"
                // or "5" gives delete only. Any other value, null included, matches no branch and
                // leaves the buttons as they were.
                if(adAccessor.isUserAuthor()) {
                    view.showAdFavoriteStatus(false);
                    view.setFavoriteVisibility(false);
                    if("3".equals(adAccessor.getAdReviewState())) {
                        view.setEditButtonVisible(true);
                        view.setDeleteButtonVisible(true);
                        view.setSoldButtonVisible(false);
                    } else if("2".equals(adAccessor.getAdReviewState())) {
                        view.setEditButtonVisible(true);
                        view.setDeleteButtonVisible(true);
                        view.setSoldButtonVisible(true);
                    } else if("4".equals(adAccessor.getAdReviewState())
                            || "5".equals(adAccessor.getAdReviewState())) {
                        view.setEditButtonVisible(false);
                        view.setDeleteButtonVisible(true);
                        view.setSoldButtonVisible(false);
                    }

                } else {
                    view.setFavoriteVisibility(true);
                }
            } else {
                view.showAdNotAvailable();
            }
        }
    }

    /**
     * The favourite count refresh runs before the view check, so it happens even when the screen
     * has been unregistered.
     */
    private void onBookmarkRemoveDone(boolean isSuccessful, int adId) {
        if(accountUtils.isAuthenticated())
            usersRepository.updateFavoriteAdsCount(String.valueOf(accountUtils.getUserId()));

        if (view != null) {
            // Type 4 matches the literal passed to startNetworkOperation in removeAdFromFavorite.
            view.endNetworkOperation(4);
        }
    }

    /**
     * Report progress is hidden for every code; the boolean passed to takeReportFinishedActions is
     * true only for code 0.
     */
    private void onReportAdDone(int errorCode) {
        if(view != null) {
            view.showReportProgress(false);
            switch (errorCode) {
                case 0:
                    view.takeReportFinishedActions(CoinAfriqueApplication.instance.getContext()
                            .getString(R.string.ad_details_report_sucess_message), true);
                    break;
                case 100:
                    view.takeReportFinishedActions(CoinAfriqueApplication.instance.getContext()
                            .getString(R.string.ad_details_report_error_no_network), false);
                    break;
                case 200:
                    view.takeReportFinishedActions(CoinAfriqueApplication.instance.getContext()
                            .getString(R.string.ad_details_report_error_network), false);
                    break;
                case 300:
                    view.takeReportFinishedActions(CoinAfriqueApplication.instance.getContext()
                            .getString(R.string.ad_details_report_error_server_response), false);
                    break;
            }
        }
    }

    /**
     * Success posts a ChildCategorySelectedEvent on the event bus before the view gets the updated
     * accessor. Codes 200 and 300 share the retry message and log the ad id, and 100 gets its own
     * message.
     */
    private void onSoldItemDone(int adId, int errorCode, AdAccessor adAccessor) {
        if(view != null) {
            view.endNetworkOperation(AdDetailsContract.NetworkOperationType.SOLD_OPERATION);
            switch (errorCode) {
                case 0:
                    BusProvider.getInstance().post(new EventRepository.ChildCategorySelectedEvent());
                    view.onOperationSuccessful(AdDetailsContract.NetworkOperationType.SOLD_OPERATION, adAccessor);
                    break;
                case 200:
                case 300:
                    LogUtils.LOGD(logTag, "Ad Id operation failed: " + adId);
                    view.onOperationFailed(CoinAfriqueApplication.instance.getContext()
                            .getString(R.string.operation_failed_retry), AdDetailsContract.NetworkOperationType.SOLD_OPERATION);
                    break;
                case 100:
                    view.onOperationFailed(CoinAfriqueApplication.instance.getContext()
                            .getString(R.string.operation_failed_message), AdDetailsContract.NetworkOperationType.SOLD_OPERATION);
                    break;
            }
        }
    }

    /**
     * The count arrives as a string and is parsed here. "42" becomes 42, while a null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private void onViewCountUpdated(String viewCount, int repoStatus) {
        if (view != null) {
            LogUtils.LOGD(logTag, "View count: " + viewCount + ", status " + repoStatus);
            view.onAdViewCountUpdated(Integer.parseInt(viewCount));
        }
    }

    private void fetchAd(int adId, boolean updateStat, boolean refreshCurrentAd) {
        // The lambda captures updateStat so onAdLoaded can pass the same flag on to the view.
        AdsRepositoryInt.GetAdCallback callback = adAccessor -> onAdLoaded(updateStat, adAccessor);
        adsRepository.getAd(adId, refreshCurrentAd, false, updateStat, callback);
    }

    @Override
    public void addAdToFavorite(Ad adAccessor) {
        if (view != null) {
            // The analytics event is logged only while a view is registered; the bookmark call
            // below runs either way.
            FirebaseAnalyticsTracker.getInstance()
                .logAddToFavoriteEvent(adAccessor, "ad_detail");
            view.startNetworkOperation(CoinAfriqueApplication.instance.getContext()
                    .getString(R.string.progress_insert_ad_to_favorite)
                    , 1);
        }

        bookmarkRepository.addAdToBookmarks(adAccessor,
                ((isSuccessful, adId) -> onBookmarkAddDone(isSuccessful, adId)));
    }

    @Override
    public void notifyForNewChat(String receiverId, int adId, String adTitle) {
        Notif.Payload payload = new Notif.Payload();
        payload.receiver_id = receiverId;
        payload.ad_id = String.valueOf(adId);
        payload.message = CoinAfriqueApplication.instance.getContext().getString(R.string.notify_for_tchat, adTitle);
    }

    @Override
    public void onAdPrimaryActionClick(AdAccessor adAccessor) {
        if (view != null) {
            if (adAccessor.isUserAuthor()) {
                view.showEditAd(false);
            } else {
                view.launchPhoneCall();
            }
        }
    }

    @Override
    public void onClickSubscribe() {
        subscribed = true;
        // This dereferences view without a null check, so it expects a registered view; the same
        // holds for onClickUnsubscribe, sendReport and the unauthenticated branch of
        // clickFavorite.
        view.setSubscribed(true);
    }

    @Override
    public void onClickUnsubscribe(){
        subscribed = false;
        view.setSubscribed(false);
    }

    @Override
    public void registerView(AdDetailsContract.View view) {
        this.view = view;
    }

    @Override
    public void removeAdFromFavorite(Ad adAccessor) {
        if (view != null) {
            view.startNetworkOperation(CoinAfriqueApplication.instance.getContext()
                    .getString(R.string.progress_remove_ad_from_favorite)
                    , 4);
        }

        bookmarkRepository.removeAdFromBookmarks(adAccessor,
                ((isSuccessful, adId) -> onBookmarkRemoveDone(isSuccessful, adId)));
    }

    @Override
    public void loadAdsFromSimilarCategory(SearchFiltersPayload filters, int source, int varUser, int sizePage) {
        // Searches from the AROUND source. Any failure code shows the no-network error, and the
        // success path uses only the ad list, ignoring the rule and the page count.
        adsRepository.searchAds(AdsContract.SearchSource.AROUND, filters, source, varUser, sizePage, new AdsRepositoryInt.SearchResultsCallback() {
            @Override
            public void onSearchResultsAdsFailed(int error) {
                if (view != null) {
                    view.showNoNetworkError();
                }
            }

            @Override
            public void onSearchResultsAdsLoaded(@NotNull List<? extends AdAccessor> listAd, @NotNull SearchAlertRule rule, int nbPage) {
                if (view != null) {

                    view.showAdsFromSimilarCategory(listAd);
                }
            }
        });
    }

    @Override
    public void loadAd(int adId, boolean refreshCurrentAd) {
        // Loading from the screen always asks the repository to update the ad's statistics.
        fetchAd(adId, true, refreshCurrentAd);
    }

    @Override
    public void sendReport(int adId, String description) {

        APIReportAdPayload payload = new APIReportAdPayload();
        payload.ad_id = String.valueOf(adId);
        payload.message = description;

        view.showReportProgress(true);
        adsRepository.reportAd(payload, errorCode -> onReportAdDone(errorCode));
    }

    @Override
    public void soldItem(int adId) {
        if(view != null) {
            view.startNetworkOperation(CoinAfriqueApplication.instance.getContext()
                    .getString(R.string.operation_encours), AdDetailsContract.NetworkOperationType.SOLD_OPERATION);
        }

        adsRepository.soldItem(adId, (errorCode, adAccessor) -> onSoldItemDone(adId, errorCode, adAccessor));
    }

    @Override
    public void updateViewNbr(int adId, String adViewCount) {
        LogUtils.LOGD(logTag, "updateViewNbr: updating view nbr on ad = " + adId);
        APIUpdateAdViewPayload payload = new APIUpdateAdViewPayload();
        payload.setAd_id(String.valueOf(adId));

        // The user id is set only when non-empty, so anonymous views are sent with the ad id
        // alone.
        String userId = accountUtils.getUserId();
        if(!TextUtils.isEmpty(userId)){
            payload.setUser_id(String.valueOf(userId));
        }

        adsRepository.updateAdView(adViewCount, payload, (viewCount, repoStatus) -> onViewCountUpdated(viewCount, repoStatus));
    }

    @Override
    public void deleteAd(int adId) {
        APIDeleteAdPayload payload = new APIDeleteAdPayload();
        payload.setAd_id(adId);
        payload.setToken(accountUtils.getJWToken());

        if(view != null) {
            view.startNetworkOperation(CoinAfriqueApplication.instance.getContext()
                    .getString(R.string.progress_delete), AdDetailsContract.NetworkOperationType.DELETE_OPERATION);
        }

        // The delete progress started just above is closed in onDeleteAdDone whatever the error
        // code.
        adsRepository.deleteAd(adId, (errorCode) -> onDeleteAdDone(errorCode));
    }

    @Override
    public void clickFavorite(Ad adAccessor, boolean isFavorite) {
        // isFavorite is the wanted new state: true adds the bookmark and false removes it.
        // Signed-out users are sent to authentication and no repository call is made.
        if(accountUtils.isAuthenticated()) {
            if (isFavorite) {
                addAdToFavorite(adAccessor);
            } else {
                removeAdFromFavorite(adAccessor);
            }
        } else {
            view.requestAuthentication();
        }
    }

    @Override
    public void unregisterView() {
        // Clearing the view makes every null-checked callback a no-op, so results arriving after
        // this are discarded.
        view = null;
    }

}
