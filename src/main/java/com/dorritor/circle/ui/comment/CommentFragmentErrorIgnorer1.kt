/*
 * Accepts any Throwable and drops it, so an Rx error callback does nothing.
 */
package com.dorritor.circle.ui.comment

import io.reactivex.functions.Consumer

internal object CommentFragmentErrorIgnorer1 : Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
