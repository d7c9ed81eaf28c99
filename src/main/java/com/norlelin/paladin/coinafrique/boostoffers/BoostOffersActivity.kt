/*
 * Hosts the ad-boost purchase flow and swaps its fragments in one container as the flow moves on.
 * It opens with the offer list for the ad id and category read from the launch intent, which
 * showOfferList fills. It then reacts to the checkout callbacks, which come through the
 * OnClosingListener interface. A checkout that succeeds shows a success screen, while a credit
 * checkout that ends either way leaves for the profile tab. Results from request 2000 go into the
 * activity's view model so that observers of observeResult receive them.
 */
package com.norlelin.paladin.coinafrique.boostoffers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelin.paladin.coinafrique.R
import com.norlelin.paladin.coinafrique.ads.AdsActivity
import com.norlelin.paladin.coinafrique.utils.clearBundle
import org.koin.android.viewmodel.ext.android.viewModel

class BoostOffersActivity : AppCompatActivity(),
    BoostOfferSummaryFragment.OnClosingListener {

    /**
     * Stays -1 only if the intent carries no id. It is kept so the offer list can be rebuilt after
     * a cancellation.
     */
    private var adId: Int = -1
    private var adCategory: String = ""

    private val viewModel: BuyCreditOnBuyingBoostViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setContentView(R.layout.boost_offers_activity)
        setFinishOnTouchOutside(false)
        // The !! throws if the intent has no extras at all, so this activity must be started with
        // extras, as showOfferList does.
        adId = intent?.extras!!.getInt(EXTRA_AD_ID_TO_BOOST, -1)
        adCategory = intent?.extras!!.getString(EXTRA_AD_CATEGORY_TO_BOOST, "")
        intent.clearBundle()
        // After recreation the fragment manager restores the fragment on its own, so the offer
        // list is added only on first creation. commitNow runs the transaction before onCreate
        // returns.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, BoostOffersFragment.newInstance(adId, adCategory))
                .commitNow()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 2000 is forwarded, as a pair of the result code and the "data" string
        // extra, which may be null.
        if (requestCode == 2000) {
            viewModel.setResult(resultCode, data?.getStringExtra("data"))
        }
    }

    override fun onBoostCheckoutSuccess(
        offerType: String,
        balance: Int,
        offerCredit: Int,
        name: String,
        value: String,
        categoryName: String?
    ) {

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                CheckoutOfferSuccessFragment.newInstance(
                    offerType,
                    balance,
                    offerCredit,
                    name,
                    value,
                    categoryName
                )
            ).commit()
    }

    override fun onCreditCheckoutCancel(source: BoostOfferSummaryFragment.CancellationSource) {
        when (source) {
            // Cancelling when the user has no credit rebuilds a fresh offer list from the stored
            // adId and adCategory.
            BoostOfferSummaryFragment.CancellationSource.BuyingBoostWithNoCreditCancellation -> {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, BoostOffersFragment.newInstance(adId, adCategory))
                    .commit()
            }
            // Cancelling when the user has too little credit leaves the current fragment in place.
            BoostOfferSummaryFragment.CancellationSource.BuyingBoostWithNotEnoughCreditCancellation -> {}
        }
    }

    override fun onCreditCheckoutFail(packPrice: String, transactionId: String) {
        navigateToProfile()
    }

    override fun onCreditCheckoutSuccess() {
        navigateToProfile()
    }

    private fun navigateToProfile() {
        Intent(this, AdsActivity::class.java).apply {
            // The extra selects the profile tab by its menu index. finish then removes this
            // activity, so Back does not return to the boost flow.
            putExtra("EXTRA_TAB", AdsActivity.MENU.PROFILE.index)
            startActivity(this)
            finish()
        }
    }

    companion object {
        const val EXTRA_AD_ID_TO_BOOST = "EXTRA_AD_ID_TO_TO_BOOST"
        const val EXTRA_AD_CATEGORY_TO_BOOST = "EXTRA_AD_CATE_TO_TO_BOOST"

        /**
         * A null adCategory is stored as a null extra, and onCreate's getString with a default
         * turns it into "".
         */
        fun showOfferList(context: Context, adId: Int, adCategory: String?) {
            Intent(context, BoostOffersActivity::class.java).apply {
                putExtra(EXTRA_AD_ID_TO_BOOST, adId)
                putExtra(EXTRA_AD_CATEGORY_TO_BOOST, adCategory)
                return context.startActivity(this)
            }
        }
    }

    class BuyCreditOnBuyingBoostViewModel : ViewModel() {

        /**
         * postValue can be called from any thread. If several values are posted before the main
         * thread runs, observers see only the last one.
         */
        private val resultLiveData: MutableLiveData<Pair<Int, String?>> = MutableLiveData()

        fun observeResult(): LiveData<Pair<Int, String?>> =resultLiveData

        fun setResult(resultCode: Int, data: String?) {
            resultLiveData.postValue(resultCode to data)
        }
    }

}
