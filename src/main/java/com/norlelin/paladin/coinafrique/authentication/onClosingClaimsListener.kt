package com.norlelin.paladin.coinafrique.authentication

/**
 * Interface used when we need to return a request status closing a claims dialogue
 */
interface onClosingClaimsListener {
    /**
     * The status is a raw Int; this type enforces no fixed set of values.
     */
    fun checkRequestStatus(requestStatus: Int)
}
