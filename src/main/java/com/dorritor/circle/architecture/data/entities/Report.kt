/*
 * Gson-mapped report payload holding a result count, the user app and its list of Selection
 * entries.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.UserApp

data class Report(
    @SerializedName("result_count")
    var resultCount: Int,
    @SerializedName("user_app")
    var userApp: UserApp,
    @SerializedName("selection_list")
    var selectionList: List<Selection>
)
