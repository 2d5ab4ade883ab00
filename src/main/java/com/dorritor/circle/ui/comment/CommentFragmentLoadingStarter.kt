/*
 * Takes a Disposable, ignores it, and switches the held LoadingView into its loading state by
 * calling setLoading(true).
 */
package com.dorritor.circle.ui.comment

import com.dorritor.circle.data.model.LoadingView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class CommentFragmentLoadingStarter(
    private val loadingView: LoadingView
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        loadingView.setLoading(true)
    }
}
