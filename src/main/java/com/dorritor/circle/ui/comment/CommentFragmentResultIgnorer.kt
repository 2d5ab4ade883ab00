/*
 * Consumer of a LoadingView that returns Unit and does nothing with it.
 */
package com.dorritor.circle.ui.comment

import com.dorritor.circle.data.model.LoadingView
import io.reactivex.functions.Consumer

internal object CommentFragmentResultIgnorer : Consumer<LoadingView> {
    override fun accept(it: LoadingView) = Unit
}
