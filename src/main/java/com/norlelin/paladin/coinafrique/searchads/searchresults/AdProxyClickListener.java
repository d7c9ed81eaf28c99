/*
 * Declares an empty package-private interface that has no members.
 */
package com.norlelin.paladin.coinafrique.searchads.searchresults;

interface AdProxyClickListener {
}
