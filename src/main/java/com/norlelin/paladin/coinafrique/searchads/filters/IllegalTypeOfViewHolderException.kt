/*
 * Thrown by the adapter when a holder does not implement GenericViewHolder.
 */
package com.norlelin.paladin.coinafrique.searchads.filters

class IllegalTypeOfViewHolderException(holderClassName: String?) :
        Exception("$holderClassName does not implement SrvViewHolder")
