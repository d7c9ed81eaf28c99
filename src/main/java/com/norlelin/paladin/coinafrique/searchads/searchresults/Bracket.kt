/*
 * A half-open range: inf is included and sup is excluded.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

data class Bracket(val inf: Int, val sup: Int)
