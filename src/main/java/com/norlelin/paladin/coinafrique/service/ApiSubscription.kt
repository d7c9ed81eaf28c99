/*
 * Holds follower counts and a following flag, defaulting to zero and false.
 */
package com.norlelin.paladin.coinafrique.service

data class  ApiSubscription(
    val nbr_followings: Int = 0,
    val nbr_followers: Int = 0,
    val following: Boolean = false
)
