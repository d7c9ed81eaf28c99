/*
 * Declares an empty class, distinct from the room_repository BookmarkRepository that the presenter
 * uses.
 */
package com.norlelin.paladin.coinafrique.data

class BookMarkRepository
