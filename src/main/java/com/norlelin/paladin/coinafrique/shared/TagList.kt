/*
 * Ad subclass grouping the Tag items that TagViewHolder shows together.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.entity.Ad

class TagList(val tags: List<Tag>) : Ad()
