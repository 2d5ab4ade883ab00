/*
 * Function object that hands a FragmentTransaction to FragmentNavigator.applyTransition, for use
 * wherever a transaction callback is expected.
 */
package com.dorritor.circle.ui.comment

import android.support.v4.app.FragmentTransaction
import com.dorritor.circle.util.FragmentNavigator

internal object CommentFragmentTransactionApplier : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        FragmentNavigator.applyTransition(transaction)
    }
}
