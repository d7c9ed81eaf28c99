/*
 * Lets an auth fragment report success, with a possibly null user, or dismissal.
 */
package com.norlelin.paladin.coinafrique.authentication

import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor

interface AuthFragmentCallback {

    fun onAuthSuccessful(user : UserAccessor?)

    fun onAuthDismiss()
}
