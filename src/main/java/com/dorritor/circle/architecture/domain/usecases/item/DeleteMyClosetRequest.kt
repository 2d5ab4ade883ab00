/*
 * Carries the ids of closet entries to delete, serialized by Gson under the key id_my_closet_list.
 */
package com.dorritor.circle.architecture.domain.usecases.item

import com.google.gson.annotations.SerializedName

data class DeleteMyClosetRequest(
        @SerializedName("id_my_closet_list") val idList: List<Int>
)
