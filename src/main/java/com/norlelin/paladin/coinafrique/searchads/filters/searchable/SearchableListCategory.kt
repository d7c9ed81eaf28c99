/*
 * Serializable header entry for the picker list, holding only its label.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.searchable

import java.io.Serializable

class SearchableListCategory(val name: String) : Serializable
