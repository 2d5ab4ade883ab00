/*
 * Reply to an outfit delete request, carrying the outfit id from id_outfit.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField

data class OutfitDeleteResponse(
    @ApiField("id_outfit")
    var outfitId: Int
)
