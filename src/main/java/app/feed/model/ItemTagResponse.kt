/*
 * Maps a JSON result holding a count and a nullable list of tagged outfits.
 */
package app.feed.model

import com.dorritor.circle.data.model.TagOutfit
import com.google.gson.annotations.SerializedName as ApiField

data class ItemTagResponse(
    @ApiField("result_count")
    private var resultCount: Int,
    @ApiField("tagged_items")
    var taggedItems: List<TagOutfit>?,
) {
    /**
     * Declared in the body, so the data class equals, hashCode, copy and toString ignore it; it
     * starts at 0.
     */
    var selectedCount: Int = 0
}
