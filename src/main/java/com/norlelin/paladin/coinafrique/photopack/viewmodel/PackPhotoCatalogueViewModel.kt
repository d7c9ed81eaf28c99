/*
 * Loads the photo pack catalogue for a country or an ad and publishes it as a Resource through
 * LiveData. Observers subscribe via observePhotoPackCatalogueList, and getPackPhotoCatalogue posts
 * loading first, then an error code or the pack list.
 */
package com.norlelin.paladin.coinafrique.photopack.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlelin.paladin.coinafrique.boost.data.InternetErrorException
import com.norlelin.paladin.coinafrique.boost.data.NoDataException
import com.norlelin.paladin.coinafrique.boost.data.PhotoPack
import com.norlelin.paladin.coinafrique.data.Resource
import com.norlelin.paladin.coinafrique.isConnected
import com.norlelin.paladin.coinafrique.photopack.model.PackPhotoRepository
import com.norlelin.paladin.coinafrique.utils.IAccountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackPhotoCatalogueViewModel(
    private val repository: PackPhotoRepository,
    private val account: IAccountUtils
) : ViewModel(){

    private val photoPackCatalogue = MutableLiveData<Resource<List<PhotoPack>>>()



    fun getPackPhotoCatalogue(ad: String? = null) {
        // Loading is posted before the coroutine starts, so observers see it even when the
        // connectivity check fails at once.
        photoPackCatalogue.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.Main) {
            // 100: no connection, 200: no data, 300: request failed
            if(!account.isConnected) {
                photoPackCatalogue.postValue(Resource.error(100))
                return@launch
            }
            try {
                // The repository call runs on the IO dispatcher, and the result is handled back on
                // Main.
                val packs = withContext(Dispatchers.IO) {
                    // A null ad loads packs for the account's country. Any other value loads packs
                    // for that ad.
                    when (ad) {
                        null -> repository.getPhotoPacksByCountry(account.countryCodeName)
                        else -> repository.getPhotoPacksByAd(ad)
                    }
                }
                when {
                    // A null list and an empty list both give 200, the same code as
                    // NoDataException, so observers treat them alike.
                    packs == null -> {
                        photoPackCatalogue.postValue(Resource.error(200))
                    }
                    packs.isEmpty() -> {
                        photoPackCatalogue.postValue(Resource.error(200))
                    }
                    else -> {
                        photoPackCatalogue.postValue(Resource.success(packs))
                    }
                }
            }catch (ex: NoDataException){
                photoPackCatalogue.postValue(Resource.error(200))
            } catch (e: InternetErrorException) {
                // Code 300 comes only from InternetErrorException. Code 100 comes only from the
                // connectivity check before the request.
                photoPackCatalogue.postValue(Resource.error(300))
            }
        }
    }

    /**
     * The list is exposed as read-only LiveData, so only this ViewModel can post to it.
     */
    fun observePhotoPackCatalogueList(): LiveData<Resource<List<PhotoPack>>> = photoPackCatalogue

}
