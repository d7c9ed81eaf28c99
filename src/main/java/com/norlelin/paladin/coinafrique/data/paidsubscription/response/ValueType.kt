/*
 * Defines five fixed value kinds as enum constants, UNKNOWN among them.
 */
package com.norlelin.paladin.coinafrique.data.paidsubscription.response

enum class ValueType
{
    BOOLEAN,
    STRING,
    UNKNOWN,
    EXPIRATION,
    ADQUOTA
}
