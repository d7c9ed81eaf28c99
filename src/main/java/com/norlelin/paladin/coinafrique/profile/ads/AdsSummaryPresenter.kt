/*
 * Loads the user's ads for the selected section through the repository and accumulates them page
 * by page. It pushes the lists and the per-section counters to the attached view. onClickSection
 * either starts a fresh section or appends the next page, and every successful reply resets all
 * four visible counters. Delete and sold actions remove the ad locally and decrement the current
 * section's counter. The view is held only between onCreate and onStop, so callbacks that arrive
 * after onStop reach no screen.
 */
package com.norlelin.paladin.coinafrique.profile.ads

import com.norlelin.paladin.coinafrique.data.data_accessors.AdAccessor
import com.norlelin.paladin.coinafrique.data.room_repository.AdsRepositoryInt
import com.norlelin.paladin.coinafrique.service.ApiMyAdsReponse
import com.norlelin.paladin.coinafrique.toArraylist

class AdsSummaryPresenter(private val adsRepositoryInt: AdsRepositoryInt) : AdsSummaryContract.Presenter {

    /**
     * Republishing reuses the edit screen, exactly like onClickEdit.
     */
    override fun onClickRepublish(ad: AdAccessor) {
        view?.launchEdit(ad)
    }

    override fun onClickBooster(ad: AdAccessor) {
    }

    private var view: AdsSummaryContract.View? = null
    /**
     * Set by onCreate; refreshAds and paging calls with a null section read it, so they must
     * follow onCreate.
     */
    private lateinit var currentSection: AdSection
    /**
     * Keyed by the first code of each section's filter, and populateAds reads it with !!, so every
     * such code needs an entry.
     */
    private val emptyMessage = hashMapOf<String, String>("2" to "Aucune annonce en vente",
            "3" to "Aucune annonce rejetée",
            "5" to "Aucune annonce vendue",
            "4" to "Aucune annonce expirée",
            "1" to "Aucune annonce en cours de modération")

    /**
     * Becomes false when a reply has no next link, and blocks paging calls until a section is
     * chosen again.
     */
    var asNextPage = true

    /**
     * Holds every ad loaded for the current section across pages; it is cleared only when a
     * section is chosen.
     */
    private val mAdsList = ArrayList<AdAccessor>()

    private var flagInvalidateSoldSection: Boolean = false

    /**
     * Last counter shown for each section, as reported by the server or adjusted after a removal.
     */
    private val sectionTotals = HashMap<AdSection, Int>()

    /**
     * Appends the page, then sends the whole accumulated list, so the view always receives the
     * full list rather than only the new page.
     */
    private fun populateAds(ads: List<AdAccessor>, filter: String) {
        view?.showLoading(false)
        mAdsList.addAll(ads)
        // ads still in moderation are shown first
        val (inModeration, rest) = mAdsList.partition { it.adReviewState == "1" }
        // partition keeps the order within each group, so states 2,1,2,1 are shown as 1,1,2,2.
        view?.showAds((inModeration + rest), emptyMessage[filter]!!)
    }

    /**
     * Stores the counter so later removals can decrement it; EN_MODERATION has no view setter, so
     * its value is stored but not shown.
     */
    private fun updateNumberSection(section: AdSection, counter: Int) {
        sectionTotals[section] = counter
        when (section) {
            AdSection.EN_VENTE -> view?.setCounterSelling(counter)
            AdSection.REJETE -> view?.setCounterRejected(counter)
            AdSection.VENDU -> view?.setCounterSolid(counter)
            AdSection.EXPIRE -> view?.setCounterExpired(counter)
            else -> {}
        }
    }

    override fun onClickDelete(ad: AdAccessor) {
        view?.startNetworkOperation("Suppression annonce encours...", 1)
        adsRepositoryInt.deleteAd(ad.id, object : AdsRepositoryInt.DeleteAdCallback {
            override fun onAdDeleted(repoStatus: Int) {
                view?.endNetworkOperation(1)
                // Status 0 is success; any other status only shows a toast and keeps the ad.
                if (repoStatus == 0) {
                    view?.toast("Annonce effacée avec succès!")
                    view?.deleteAd(ad)
                    val index = mAdsList.indexOfFirst { ad.id == it.id }
                    // The view drops the ad even when it is missing from the local list, but the
                    // counter changes only when it is found.
                    if (index != -1) {
                        mAdsList.removeAt(index)
                        // Decrements the stored total, for example 7 to 6; with no stored total it
                        // falls back to the remaining list size.
                        updateNumberSection(currentSection, sectionTotals[currentSection]?.minus(1) ?: mAdsList.size)
                    }
                }else{
                    view?.toast("Problème à la suppression, veuillez réessayer.")
                }
            }
        })
    }

    override fun onClickEdit(ad: AdAccessor) {
        view?.launchEdit(ad)
    }

    override fun onClickSection(section: AdSection?, offset:Int) {
        if (section != null) {
            currentSection = section!!
            mAdsList.clear()
            this.asNextPage = true
        } else {
            // With no section given, loading stops here once the last reply reported no further
            // page.
            if (!asNextPage) {
                return
            }
        }

        view?.showSection(currentSection)

        // The selling section requests both states "2" and "1", and its first code selects the
        // empty message.
        val filter = when (currentSection) {
            AdSection.EN_VENTE -> listOf("2","1")
            AdSection.REJETE -> listOf("3")
            AdSection.VENDU -> listOf("5")
            AdSection.EXPIRE -> listOf("4")
            AdSection.EN_MODERATION -> listOf("1")

        }//end [when]

        view?.showLoading(true)
        adsRepositoryInt.getMyAds(filter, offset, object : AdsRepositoryInt.MyAdsCallback {
            override fun onError(repoStatus: Int) {
                view?.showLoading(false)
                // Once paging has ended, errors for later pages are not shown.
                if (!asNextPage && offset>1) return

                // Status 200 routes to the no-network error; any other status routes to the
                // generic loading error.
                if (repoStatus == 200)
                    view?.showNoNetworkError()
                else
                    view?.showLoadingAdError()
            }

            override fun onHistoryLoaded(myAds: ApiMyAdsReponse) {
                val ads = myAds.results.map { it.mapToAd() }.toArraylist()
                this@AdsSummaryPresenter.asNextPage = (myAds.next != null)
                populateAds(ads, filter.first())
                // Selling counts published plus pending, matching its two-code filter: 3 published
                // and 2 pending shows 5.
                updateNumberSection(AdSection.EN_VENTE, myAds.published_nbr + myAds.pending_nbr)
                updateNumberSection(AdSection.VENDU, myAds.sold_nbr)
                updateNumberSection(AdSection.EXPIRE, myAds.expired_nbr)
                updateNumberSection(AdSection.REJETE, myAds.rejected_nbr)
            }//end [onHistoryLoaded]
        })
    }//end [onClickSection]

    override fun onClickSold(ad: AdAccessor) {
        adsRepositoryInt.soldItem(ad.id, object : AdsRepositoryInt.SoldCallback {
            override fun onSoldFinished(repoStatus: Int, ad: AdAccessor?) {
                // The ad here is the one returned by the repository, which shadows the clicked ad,
                // and only a success with a non-null ad counts.
                if (repoStatus == 0 && ad != null) {
                    view?.toast("Annonce vendue avec succès!")
                    view?.deleteAd(ad!!)
                    val index = mAdsList.indexOfFirst { ad!!.id == it.id }
                    if (index != -1) {
                        mAdsList.removeAt(index)
                        updateNumberSection(currentSection, sectionTotals[currentSection]?.minus(1) ?: mAdsList.size)
                    }
                    // The sold count is raised in the view directly, and sectionTotals for VENDU
                    // is left unchanged.
                    view?.incrementSection(AdSection.VENDU, 1)
                    flagInvalidateSoldSection = true
                } else {
                    view?.toast("Problème pendant l'opération, veuillez réessayer.")
                }
            }
        })
    }//end [onClickSold]

    override fun onCreate(view: AdsSummaryContract.View, defaultSection: AdSection) {
        this.view = view
        // No ads are loaded here; loading starts with onClickSection or refreshAds.
        currentSection = defaultSection
    }

    override fun onStop() {
        // Repository callbacks may still run later, but every view call becomes a no-op while the
        // list and counters are kept.
        this.view = null
    }

    override fun refreshAds() {
        // Passing the section as non-null clears the list, re-enables paging and reloads from
        // offset 1.
        onClickSection(currentSection)
    }
}
