/*
 * View model for the credit pack list activity, holding a constructor-supplied IAccountUtils.
 */
package com.norlelin.paladin.coinafrique.catalogcredit

import androidx.lifecycle.ViewModel

import com.norlelin.paladin.coinafrique.utils.IAccountUtils

class CreditPackListActivityViewModel(private val accountUtils: IAccountUtils) : ViewModel() {

}
