/*
 * Thrown by both checkout paths when the server replies 403.
 */
package com.norlelin.paladin.coinafrique.boost.repo

class NotOwnerException : Exception() {
}
