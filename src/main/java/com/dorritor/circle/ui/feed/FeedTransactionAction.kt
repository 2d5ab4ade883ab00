/*
 * Passes a FragmentTransaction to FragmentNavigator.clearFragments, for use where a transaction
 * lambda is expected.
 */
package com.dorritor.circle.ui.feed

import android.support.v4.app.FragmentTransaction
import com.dorritor.circle.util.FragmentNavigator

/**
 * FeedFragment: FragmentManager 관리
 */
private object FeedTransactionAction : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        FragmentNavigator.clearFragments(transaction)
    }
}
