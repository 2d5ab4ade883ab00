/*
 * Gson request body naming an item by id_pf_item with an optional size_name.
 */
package com.dorritor.circle.architecture.data.entities.request

import com.google.gson.annotations.SerializedName as ApiField

data class PostFRMyClosetItemRequest(
    @field:ApiField("id_pf_item") val idPfItem: Int,
    @field:ApiField("size_name") val sizeName: String?
)
