/*
 * Mutable response holder whose error, data and message all start as null.
 */
package com.norlelin.paladin.coinafrique.addetail.autocheck.data

class ResponseAutocheckModel {
    var error: String? = null
    var data: ResponseContent? = null
    var message: String? = null
}
