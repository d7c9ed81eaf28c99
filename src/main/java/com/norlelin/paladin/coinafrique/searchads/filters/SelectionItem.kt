/*
 * Serializable list entry: a name, an image resource defaulting to 0, and a key defaulting to an
 * empty string.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import java.io.Serializable

class SelectionItem(
        val name: String,
        val img: Int = 0,
        val key: String = ""
) : Serializable
