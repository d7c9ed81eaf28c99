/*
 * Ad subclass carrying the current sort choice, DATE unless given otherwise.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.entity.Ad
import com.norlelin.paladin.coinafrique.searchads.searchresults.SortParameter

class Sorts(var selected: SortParameter = SortParameter.DATE) : Ad()
