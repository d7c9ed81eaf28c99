/*
 * Loads native ads from Google Mobile Ads in batches of five and hands them to a single registered
 * callback on the main thread. The first getGoogleAds call loads a batch with loadAds and reports
 * once five ads arrive. Once loadedAds holds ads, each later call reports them at once. It also
 * starts a refresh that loads ads one by one into pendingAds, then swaps them into loadedAds for
 * the next call instead of reporting them.
 */
package com.norlelin.paladin.coinafrique.ads

import android.util.Log
import com.norlelin.paladin.coinafrique.CoinAfriqueApplication
import com.norlelin.paladin.coinafrique.data.ExternalNativeAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GoogleAdsLoader : NativeAd.OnNativeAdLoadedListener {
    interface OnGoogleAdsReady {
        fun onReady(listOfGoogleAds: List<ExternalNativeAd>)
    }

    private lateinit var readyCallback: OnGoogleAdsReady
    /**
     * Decides where onNativeAdLoaded stores each ad and whether a load failure is reported; every
     * requestAds call sets it.
     */
    private var refreshing = false
    private var adLoader: AdLoader
    private var adRequest: AdRequest
    private var batchSize = 5
    private val loadedAds: MutableList<ExternalNativeAd>

    private fun requestAds(isRefresh: Boolean) {
        refreshing = isRefresh
        if (!isRefresh && !loadedAds.isEmpty()) {
            // Example: a second getGoogleAds call starts loading a replacement batch and reports
            // the five stored ads right away, without waiting.
            requestAds(true)
            notifyReady(loadedAds)
        } else {
            if (isRefresh) {
                // A refresh asks for one ad per request; onNativeAdLoaded asks for the next until
                // the batch is full.
                adLoader.loadAd(adRequest)
            } else {
                adLoader.loadAds(adRequest, batchSize)
            }
        }
    }

    private val pendingAds: MutableList<ExternalNativeAd> = ArrayList(batchSize)
    private fun notifyReady(ads: MutableList<ExternalNativeAd>) {
        GlobalScope.launch(Dispatchers.Main) {
            // The copy is taken when this block runs on the main thread, so the callback gets a
            // snapshot rather than the live list.
            readyCallback.onReady(ArrayList(ads))
        }
    }

    fun getGoogleAds(callback: OnGoogleAdsReady) {
        readyCallback = callback
        requestAds(false)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (refreshing) {
            pendingAds.add(ExternalNativeAd(nativeAd))
            // Example with batchSize 5: each of the first four refreshed ads triggers another
            // single loadAd, and the fifth replaces loadedAds in one step.
            if (pendingAds.size == batchSize) {
                loadedAds.clear()
                loadedAds.addAll(ArrayList(pendingAds))
                pendingAds.clear()
            } else {
                adLoader.loadAd(adRequest)
            }
        } else {
            loadedAds.add(ExternalNativeAd(nativeAd))
            // On a first load, ads go straight into loadedAds and are reported only when the count
            // equals batchSize exactly.
            if (loadedAds.size == batchSize) {
                notifyReady(loadedAds)
            }
        }
    }

    init {
        loadedAds = ArrayList(batchSize)
        adRequest = AdRequest.Builder().build()
        adLoader = AdLoader.Builder(CoinAfriqueApplication.instance.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forNativeAd { ad: NativeAd -> forwardNativeAd(this@GoogleAdsLoader, ad) }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        Log.d("Ads", error.toString())
                        // A failed first load reports an empty list, so the caller still gets a callback.
                        if (!refreshing) {
                            notifyReady(ArrayList())
                        }
                    }
                })
                .build()
    }

    private fun forwardNativeAd(loader: GoogleAdsLoader, ad: NativeAd) {
        loader.onNativeAdLoaded(ad)
    }
}
