/*
 * Gson-mapped response holding the outfit id from the id_outfit key.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

class OutfitDeleteResponse(
    @SerializedName("id_outfit")
    var outfitId: Int
)
