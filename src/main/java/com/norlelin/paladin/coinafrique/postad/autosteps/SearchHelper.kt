/*
 * Filters vehicle models against a text query on a background AsyncTask and reports the result
 * through a callback. Callers use the lazily created shared instance and call performAsync, which
 * starts a SearchTask. The task runs filterVehicles off the main thread, and onPostExecute passes
 * the matches to onSuccess. filterParam selects which field is matched.
 */
package com.norlelin.paladin.coinafrique.postad.autosteps

import android.os.AsyncTask
import android.text.TextUtils
import com.norlelin.paladin.coinafrique.data.entity.VehicleModel
import com.norlelin.paladin.coinafrique.toArraylist
import com.orhanobut.logger.Logger

class SearchHelper {
    /**
     * Keeps each element whose chosen field matches the query, ignoring case. Model name and make
     * id must start with the query, while trim only needs to contain it. For example, the query
     * "Cor" with the model filter keeps "Corolla" but not "Accord". An unrecognised filterParam
     * gives an empty list.
     */
    private fun filterVehicles(list: List<VehicleModel>?, query: String, filterParam: String): List<VehicleModel>? {
        return if (!TextUtils.isEmpty(query) && list != null) {
            val carModelList = ArrayList<VehicleModel>()
            for (carModel in list) {
                val isValid = when(filterParam){
                    "filter_param_model" -> carModel?.modelName?.lowercase()?.startsWith(query.lowercase()) ?: false
                    "filter_param_maker" -> carModel?.makeId?.lowercase()?.startsWith(query.lowercase()) ?: false
                    "filter_param_version" -> carModel?.trim?.lowercase()?.contains(query.lowercase()) ?: false
                    else -> false
                }
                if (isValid) carModelList.add(carModel)

            }

            carModelList
        } else{
            // An empty query filters nothing: the whole list comes back without its null entries,
            // and a null list stays null.
            list?.filterNotNull()
        }
    }

    fun performAsync(
        list: List<VehicleModel>,
        query: String,
        searResultCallback: SearchVehicleResultCallback,
        filterParam: String
    ) {

        Logger.e("perfomAsync $query")
        // onError is reached only if creating or starting the task throws, and only when the
        // exception has a message; errors raised on the background thread are not caught here.
        try {
            SearchTask(
                    list,
                    query, searResultCallback,
                    filterParam
            ).execute()
        } catch (e: Exception) {
            e.message?.let {
                searResultCallback.onError(it)
            }
        }
    }

    private inner class SearchTask(
        private val originalList: List<VehicleModel>,
        private val query: String,
        private val callback: SearchVehicleResultCallback,
        private val filterParam: String
    ) :
        AsyncTask<Void?, Void?, List<VehicleModel>>() {

        override fun doInBackground(vararg params: Void?): List<VehicleModel>? {
            return filterVehicles(originalList, query, filterParam)
        }

        override fun onPostExecute(carModelList: List<VehicleModel>) {
            super.onPostExecute(carModelList)
            callback.onSuccess(carModelList.toArraylist())
        }

    }

    interface SearchVehicleResultCallback {
        fun onSuccess(list: ArrayList<VehicleModel>)
        fun onError(message: String)
    }

    companion object {

        private val instanceHolder = lazy { SearchHelper() }

        val instance: SearchHelper by instanceHolder
    }
}
