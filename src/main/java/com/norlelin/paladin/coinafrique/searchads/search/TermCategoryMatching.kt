package com.norlelin.paladin.coinafrique.searchads.search

/**
 * Class holding term to category matchings
 */
data class TermCategoryMatching(val matchings: List<Matching> = arrayListOf())
