/*
 * Holds the plain text of an informational row in the search list.
 */
package com.norlelin.paladin.coinafrique.searchads.search

class SearchMessage(val text: String)
