/*
 * Callbacks for clicks on a listed user, or on subscribing to or unsubscribing from them.
 */
package com.norlelin.paladin.coinafrique.profile.following

import com.norlelin.paladin.coinafrique.data.data_accessors.UserAccessor

interface SubscribeInteractionListener {
    fun onClickUser(user: UserAccessor)
    fun onClickSubscribe(user: UserAccessor)
    fun onClickUnsubscribe(user: UserAccessor)
}
