/*
 * Defines a closed set of three singleton states: success, failure and processing.
 */
package com.norlelin.paladin.coinafrique.boost.data

/**
 * Because the class is sealed, a when over these states needs no else branch.
 */
sealed class TransactionState {
    object Success : TransactionState()
    object Failure : TransactionState()
    object Processing : TransactionState()
}
