/*
 * Holds a fixed table of price scales. Each scale has a maximum value and a list of inner ranges
 * whose first two numbers chain from 0 up to that maximum. getRangeById turns a text label into a
 * maximum. getRangeForPrice then returns the smallest scale whose maximum is at least the given
 * price, falling back to the largest scale.
 */
package com.norlelin.paladin.coinafrique.searchads.filters.list

data class RangeFilter(val maxValue: Double, val innerRanges: List<RangeFilterInnerRange>) {
    companion object {
        /**
         * The list is sorted by maxValue so that getRangeForPrice's first-match loop returns the
         * smallest fitting scale, even if entries are added out of order.
         */
        private val sortedRanges = listOf(
            RangeFilter(
                150000.0, listOf(
                    RangeFilterInnerRange(0.0, 10000.0, 1000.0),
                    RangeFilterInnerRange(10000.0, 25000.0, 2500.0),
                    RangeFilterInnerRange(25000.0, 50000.0, 5000.0),
                    RangeFilterInnerRange(50000.0, 150000.0, 10000.0),
                )
            ),
            RangeFilter(
                300000.0, listOf(
                    RangeFilterInnerRange(0.0, 25000.0, 2500.0),
                    RangeFilterInnerRange(25000.0, 75000.0, 5000.0),
                    RangeFilterInnerRange(75000.0, 175000.0, 10000.0),
                    RangeFilterInnerRange(175000.0, 300000.0, 25000.0),
                )
            ),
            RangeFilter(
                500000.0, listOf(
                    RangeFilterInnerRange(0.0, 50000.0, 5000.0),
                    RangeFilterInnerRange(50000.0, 100000.0, 10000.0),
                    RangeFilterInnerRange(100000.0, 300000.0, 20000.0),
                    RangeFilterInnerRange(300000.0, 500000.0, 50000.0),
                )
            ),
            RangeFilter(
                2500000.0, listOf(
                    RangeFilterInnerRange(0.0, 1000000.0, 50000.0),
                    RangeFilterInnerRange(1000000.0, 2500000.0, 100000.0),
                )
            ),
            RangeFilter(
                22000000.0, listOf(
                    RangeFilterInnerRange(0.0, 6000000.0, 400000.0),
                    RangeFilterInnerRange(6000000.0, 12000000.0, 600000.0),
                    RangeFilterInnerRange(12000000.0, 22000000.0, 1000000.0),
                )
            ),
            RangeFilter(
                270000000.0, listOf(
                    RangeFilterInnerRange(0.0, 20000000.0, 2000000.0),
                    RangeFilterInnerRange(20000000.0, 70000000.0, 5000000.0),
                    RangeFilterInnerRange(70000000.0, 170000000.0, 10000000.0),
                    RangeFilterInnerRange(170000000.0, 270000000.0, 20000000.0),
                )
            ),

            RangeFilter(
                850000000.0, listOf(
                    RangeFilterInnerRange(0.0, 100000000.0, 10000000.0),
                    RangeFilterInnerRange(100000000.0, 350000000.0, 25000000.0),
                    RangeFilterInnerRange(350000000.0, 850000000.0, 50000000.0),
                )
            )
        ).sortedBy { it.maxValue }

        val values: List<RangeFilter>
            get() = sortedRanges

        /**
         * A null or unknown id falls back to 150000, which selects the first scale.
         */
        fun getRangeById(rangeId: String?): RangeFilter {
            val maxValue = when (rangeId) {
                "Range 150K" -> 150000.0
                "Range 300K" -> 300000.0
                "Range 500K" -> 500000.0
                "Range 2,5M" -> 2500000.0
                "Range 22M" -> 22000000.0
                "Range 270M" -> 270000000.0
                "Range 850M" -> 850000000.0
                else -> 150000.0
            }
            // Each mapped value equals some scale's maxValue exactly, so that scale is the first
            // one with price <= maxValue.
            return getRangeForPrice(maxValue)
        }

        /**
         * Example: 400000 fails 150000 and 300000 and matches 500000. Anything above 850000000
         * returns the last scale, and a negative price returns the first.
         */
        fun getRangeForPrice(price: Double): RangeFilter {
            for (range in values) if (price <= range.maxValue) return range
            return values.last()
        }
    }
}
