/*
 * Declares a class with no fields, constructor parameters or methods.
 */
package com.norlelin.paladin.coinafrique.searchads.search

class Message
