/*
 * Maps a paged item search reply from JSON. Each property is read from the snake_case key named in
 * its SerializedName annotation.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.ItemSearch

data class ItemSearchResponse(
    @SerializedName("result_limit")
    var resultLimit : Int,
    @SerializedName("detection_limit")
    var detectionLimit : Int,
    @SerializedName("page")
    var page : Int,
    @SerializedName("objects")
    var objects: List<ItemSearch>
)
