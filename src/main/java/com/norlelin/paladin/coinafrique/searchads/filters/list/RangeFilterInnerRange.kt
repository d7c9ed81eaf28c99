/*
 * Plain holder for one sub-interval's bounds and the step used inside it.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

class RangeFilterInnerRange(val min: Double, val max: Double, val step: Double)
