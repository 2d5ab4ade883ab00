package app.feed.model

import com.dorritor.circle.data.model.ItemDetail
import com.dorritor.circle.data.source.remote.response.SimilarOutfitResponse

/**
 * Pairs item detail with similar outfits; itemDetail is reassignable, galroLio is fixed.
 */
data class ItemWithOutfit(var itemDetail: ItemDetail, val galroLio: SimilarOutfitResponse) {
    /**
     * Printed label differs from the class name.
     */
    override fun toString(): String = "ItemDetailAllResponse(itemDetail=$itemDetail, galroLio=$galroLio)"
}
