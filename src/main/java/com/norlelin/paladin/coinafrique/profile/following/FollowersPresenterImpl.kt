/*
 * Loads either the follower list or the following list, for the signed-in user when userId is null
 * or for the given user otherwise, and passes the result to the view. It also sends subscribe and
 * unsubscribe actions to the repository. Every step reports back through a repository callback. A
 * status of 0 counts as success. The view is nullable and is cleared in onStop, so callbacks that
 * arrive after that skip all UI calls through the safe calls.
 */
package com.norlelin.paladin.coinafrique.profile.following

import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.SubscriptionRepositoryInt

class FollowersPresenterImpl(var view : FollowersContract.View?, val subsRepository: SubscriptionRepositoryInt, val userId: String?, val isFollowers : Boolean) : FollowersContract.Presenter{
    override fun onCreate() {
        loadData()
    }

    override fun loadData() {
        view?.showLoading(true)

        // Loading is hidden before the status is checked, so the indicator stops on both success
        // and error.
        val callbackFollowers = object : SubscriptionRepositoryInt.SubscriptionListCallback{
            override fun onCompleted(repoStatus: Int, users: MutableList<UserAccessor>?) {
                view?.showLoading(false)
                // Only status 0 shows the list; any other status shows the error text instead.
                if (repoStatus == 0){
                    view?.showAbonnes(users!!)
                }else{
                    view?.showError("Erreur pendant le chargement des abonnés")
                }
            }
        }

        val callbackFollowings = object : SubscriptionRepositoryInt.SubscriptionListCallback{
            override fun onCompleted(repoStatus: Int, users: MutableList<UserAccessor>?) {
                view?.showLoading(false)
                if (repoStatus == 0){
                    view?.showAbonnements(users!!)
                }else{
                    view?.showError("Erreur pendant le chargement des abonnements")
                }
            }
        }

        // The two flags pick one of four repository calls: a null userId with isFollowers true
        // calls mySubscriberList, and userId "abc" with isFollowers false calls
        // subscriptionList("abc", …).
        if (userId == null){
            if (isFollowers){
                subsRepository.mySubscriberList(callbackFollowers)
            }else{
                subsRepository.mySubscriptionList(callbackFollowings)
            }
        }else{
            if (isFollowers){
                subsRepository.subscriberList(userId, callbackFollowers)
            }else{
                subsRepository.subscriptionList(userId, callbackFollowings)
            }
        }
    }

    override fun onClickInvite() {
        view?.showInvite()
    }

    override fun onClickUser(user: UserAccessor) {

    }

    override fun onClickSubscribe(user: UserAccessor) {
        // No loading indicator is shown for this action. On success the same UserAccessor instance
        // passed in is changed in place before the view is asked to refresh.
        subsRepository.subscribe(user.id, object : SubscriptionRepositoryInt.SubscriptionActionCallback{
            override fun onCompleted(repoStatus: Int, followersCount: Int) {
                if (repoStatus == 0){
                    user.following = true
                    view?.refreshLists()
                }
                else view?.showError("Echec de la tentative d'abonnement")
            }
        })
    }

    override fun onClickUnsubscribe(user: UserAccessor) {
        subsRepository.unsubscribe(user.id, object : SubscriptionRepositoryInt.SubscriptionActionCallback{
            override fun onCompleted(repoStatus: Int, followersCount: Int) {
                if (repoStatus == 0){
                    user.following = false
                    view?.refreshLists()
                }
                else view?.showError("Echec de la tentative de désabonnement")
            }
        })
    }

    /**
     * Once the view is dropped, every later callback, including ones still pending, finds null and
     * shows nothing.
     */
    override fun onStop() {
        view = null
    }
}
