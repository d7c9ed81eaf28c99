package com.norlelin.paladin.coinafrique.utils

import android.content.Intent
import android.os.Bundle

/**
 * A null receiver or missing extras does nothing.
 */
fun Intent?.clearBundle() {
    this?.extras?.clear()
}

fun Bundle?.clearBundle() {
    this?.clear()
}
