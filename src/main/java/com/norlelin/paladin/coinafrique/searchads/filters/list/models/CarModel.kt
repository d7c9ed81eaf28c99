/*
 * Serializable value holding a car model name; equality follows the name.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list.models

import java.io.Serializable

data class CarModel(val name: String): Serializable
