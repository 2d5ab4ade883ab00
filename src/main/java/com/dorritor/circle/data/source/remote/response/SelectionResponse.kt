/*
 * Maps a selection reply holding a count, the user_app object and the selection_list array, all
 * changeable after parsing.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField
import com.dorritor.circle.data.model.Selection
import com.dorritor.circle.data.model.UserApp

data class SelectionResponse(
    @field:ApiField("result_count") var resultCount: Int,
    @field:ApiField(value ="user_app") var userApp: UserApp,
    @field:ApiField(value="selection_list") var selectionList: List<Selection>
)
