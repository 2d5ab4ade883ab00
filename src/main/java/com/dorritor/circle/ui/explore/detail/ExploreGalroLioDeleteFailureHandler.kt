/*
 * Forwards a delete failure's Throwable unchanged to the held fragment's
 * handleDeleteOutfitFailure.
 */
package com.dorritor.circle.ui.explore.detail

internal class ExploreGalroLioDeleteFailureHandler(
    private val fragment: ExploreGalroLioFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.handleDeleteOutfitFailure(error)
    }
}
