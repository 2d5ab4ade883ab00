/*
 * Callback that takes an OutfitDeleteResponse and passes it unchanged to the held
 * ExploreGalroLioFragment's handleDeleteOutfitSuccess method.
 */
package com.dorritor.circle.ui.explore.detail

import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse

internal class ExploreGalroLioDeleteSuccessHandler(
    private val fragment: ExploreGalroLioFragment
) : (OutfitDeleteResponse) -> Unit {
    override fun invoke(response: OutfitDeleteResponse) {
        fragment.handleDeleteOutfitSuccess(response)
    }
}
