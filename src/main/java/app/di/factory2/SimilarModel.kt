package app.di.factory2

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

/**
 * Model to store similar outfits data: outfit and paging state
 *
 * @property page: current pointing to page data
 * @property nextPageFlag: to know if are more pages to retrieve
 * @property outfits: outfits retrieved
 * */
data class SimilarModel(
    var page: Int,
    var nextPageFlag: Boolean,
    var outfits: List<OutfitCardModel>
)
