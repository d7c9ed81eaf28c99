/*
 * Marker Ad subtype with no data, used as a divider row.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.entity.Ad

class AdDivider() : Ad()
