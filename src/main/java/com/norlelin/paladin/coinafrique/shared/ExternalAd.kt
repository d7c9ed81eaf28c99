/*
 * An Ad subtype with no members of its own, used as the type that external-ad callbacks receive.
 */
package com.norlelin.paladin.coinafrique.shared

import com.norlelin.paladin.coinafrique.data.entity.Ad

class ExternalAd() : Ad() {

}
