/*
 * Function value that applies FragmentNavigator.applyTransition to the given transaction, used
 * when pushing the manual-crop screen.
 */
package com.dorritor.circle.ui.explore.detail.edit

import android.support.v4.app.FragmentTransaction
import com.dorritor.circle.util.FragmentNavigator

internal object EditOutfitActivityTransactionApplier2 : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        FragmentNavigator.applyTransition(transaction)
    }
}
