/*
 * Exception exposing the shortfall response as data; its message stays null.
 */
package com.norlelin.paladin.coinafrique.boost.data

class PhotoPackNotEnoughCreditException(val data: PhotoPackNoEnoughCreditResponse): Exception()
