/*
 * Push payload: a title, a user uuid, and the ad as the API returns it.
 */
package com.norlelin.paladin.coinafrique.receiver.command

import com.norlelin.paladin.coinafrique.data.apimodel.ApiAdUnit

data class NotificationExtraData(val title: String,
                                 val uuid: String,
                                 val ad: ApiAdUnit)
