/*
 * Adapter item for the current-location row, with a mutable selected flag.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

import com.norlelin.paladin.coinafrique.data.entity.Locality

class MyLocationOption(var selected: Boolean): Locality()
