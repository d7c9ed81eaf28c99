/*
 * The three states a Resource can hold while it loads.
 */
package com.norlelin.paladin.coinafrique.data

enum class ResourceState {
    SUCCESS,
    ERROR,
    LOADING
}
