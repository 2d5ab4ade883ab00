/*
 * Holds a single result count, filled by Gson from result_count and 0 when absent.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

class CountResponse {
    @SerializedName("result_count")
    val resultCount: Int = 0
}
