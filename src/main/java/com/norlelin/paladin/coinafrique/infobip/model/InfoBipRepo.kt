/*
 * Holds a test-environment check and two converters that copy user and token from the sign-in and
 * set-password responses into a new APISignUpResponse.
 */
package com.norlelin.paladin.coinafrique.infobip.model

import com.norlelin.paladin.coinafrique.data.apimodel.APISignUpResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSetPasswordResponse
import com.norlelin.paladin.coinafrique.infobip.model.data.InfoBipSigninResponse

/**
 * Walks the current thread's stack frames and returns true at the first class whose name starts
 * with org.junit., or false if none does. The cost grows with stack depth on every call.
 */
fun isJUnitTest(): Boolean {
    for (element in Thread.currentThread().stackTrace.toList()) {
        if (element.className.startsWith("org.junit.")) {
            return true
        }
    }
    return false
}


fun InfoBipSigninResponse.toUser (): APISignUpResponse {
    val response = APISignUpResponse()
    response.user = this.user
    response.token = this.token
    return response
}


fun InfoBipSetPasswordResponse.toUser (): APISignUpResponse {
    val response = APISignUpResponse()
    response.user = this.user
    response.token = this.token
    return response
}
