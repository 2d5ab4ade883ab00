/*
 * Pairs an ItemDetail with a SimilarOutfitResponse so both travel together as one value.
 */
package com.dorritor.circle.architecture.data.entities

import com.dorritor.circle.data.model.ItemDetail
import com.dorritor.circle.data.source.remote.response.SimilarOutfitResponse

data class ItemDetailAllResponse(
  var itemDetail: ItemDetail,
  val galroLio: SimilarOutfitResponse,
)
