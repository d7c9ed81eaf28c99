/*
 * Turns an ad's distance into a short bracket label. The distance is rounded to the nearest whole
 * number and matched against the half-open brackets in order. For example, 2.6 rounds to 3 and
 * lands in 3 to 10, giving "3-10km", while 75 falls in the open last bracket and gives "50+ km".
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults

import android.util.Log
import com.norlelin.paladin.coinafrique.data.entity.Ad
import kotlin.math.roundToInt

class DistanceBracketFormatter {

    fun getDistanceTag(ad: Ad): String {
        val distance = ad.distance.roundToInt()
        Log.d("DISTANCE", "$distance + ${ad.distance}")
        // -1 marks an unknown distance
        return if (distance == -1) "" else brackets
            .first { (inf, sup) -> distance >= inf && distance < sup }
            .let { (inf, sup) ->
                if (sup == Int.MAX_VALUE) {
                    "$inf+ km"
                } else {
                    "$inf-${sup}km"
                }
            }
    }

    companion object {
        val brackets = listOf(
            Bracket(0, 1),
            Bracket(1, 3),
            Bracket(3, 10),
            Bracket(10, 20),
            Bracket(20, 50),
            Bracket(50, Int.MAX_VALUE)
        )
    }
}
