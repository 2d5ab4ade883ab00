/*
 * Holds a result count, a user and a list of selections decoded from the annotated JSON keys, with
 * value equality over all three.
 */
package app.feed.model

import com.dorritor.circle.data.model.UserApp
import com.google.gson.annotations.SerializedName as ApiField

class Report(
    @ApiField("result_count")
    private var resultCount: Int,

    @ApiField("user_app")
    val userApp: UserApp,

    @ApiField("selection_list")
    val selectionList: List<Selection2>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Report) return false

        if (resultCount != other.resultCount) return false
        // This comparison goes through UserApp's own equals, so the result depends on how that
        // type defines equality.
        if (userApp != other.userApp) return false
        if (selectionList != other.selectionList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resultCount.hashCode()
        result = 31 * result + userApp.hashCode()
        // List hashing is order-sensitive, so the same selections in another order give a
        // different hash.
        result = 31 * result + selectionList.hashCode()
        return result
    }

    override fun toString(): String {
        return "Report(" +
                "resultCount=$resultCount, " +
                "userApp=$userApp, " +
                "selectionList=$selectionList)"
    }


}
