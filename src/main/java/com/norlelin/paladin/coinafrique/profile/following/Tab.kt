/*
 * Immutable pair of a title and an Android View, compared by both.
 */
package com.norlelin.paladin.coinafrique.profile.following

import android.view.View

data class Tab( val title : String, val view : View )
