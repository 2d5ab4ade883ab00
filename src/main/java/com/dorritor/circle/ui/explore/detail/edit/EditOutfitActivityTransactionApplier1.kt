/*
 * Passes each FragmentTransaction it receives to FragmentNavigator.applyTransition, as a function
 * value for the add-tag screen.
 */
package com.dorritor.circle.ui.explore.detail.edit

import android.support.v4.app.FragmentTransaction
import com.dorritor.circle.util.FragmentNavigator

internal object EditOutfitActivityTransactionApplier1 : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        FragmentNavigator.applyTransition(transaction)
    }
}
