/*
 * Reads a bundled asset under the network_files folder and returns its text as a single string.
 */
package com.norlelin.paladin.coinafrique.utils

import android.content.Context
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object AssetReaderUtil {
    /**
     * Line breaks are dropped, so lines "a" and "b" become "ab".
     */
    private fun readStreamToString(inputStream: InputStream, charset: String): String =
        InputStreamReader(inputStream, charset).readLines().joinToString("")

    fun asset(context: Context, assetPath: String): String {
        val assetManager = context.assets
        try {
            val inputStream = assetManager.open("network_files/$assetPath")
            return readStreamToString(inputStream = inputStream, charset = "UTF-8")
        } catch (ex: IOException) {
            // A missing or unreadable asset surfaces as a RuntimeException wrapping the
            // IOException.
            throw RuntimeException(ex)
        }
    }
}
