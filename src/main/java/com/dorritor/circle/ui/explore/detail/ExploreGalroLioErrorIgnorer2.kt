/*
 * Error consumer with an empty body, so each Throwable is dropped.
 */
package com.dorritor.circle.ui.explore.detail

import io.reactivex.functions.Consumer

internal object ExploreGalroLioErrorIgnorer2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
