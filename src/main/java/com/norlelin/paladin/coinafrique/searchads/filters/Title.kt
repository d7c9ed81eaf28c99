/*
 * Serializable header data: a name plus the image resource that TitleViewHolder shows in its arrow
 * view.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import java.io.Serializable

internal class Title(
        val name: String,
        val img: Int
) : Serializable
