/*
 * Gson-mapped delete result that carries only the affected outfit's id.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class FeedDeleteOutfitResponse(
    @SerializedName("id_outfit")
    var outfitId: Int
)
