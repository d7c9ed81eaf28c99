package com.norlelin.paladin.coinafrique.infobip.viewmodel

/**
 * Status codes that the view models pass to Resource.error, so each value must stay distinct.
 */
object CommonCode {

    /**
     * Code when no data was found
     */
    const val NO_DATA_FOUND = 200


    /**
     * Code when user not connected
     */
    const val USER_NOT_CONNECTED = 100


    /**
     * Code when no internet connection
     */
    const val NO_INTERNET = 300

    /**
     * Code when code already sent to a number
     */
    const val CODE_ALREADY_SENT = 429
}
