/*
 * Maps a location search reply to a private result count and a non-null list of Location entities.
 */
package app.feed.model

import com.dorritor.circle.architecture.data.entities.Location
import com.google.gson.annotations.SerializedName as ApiField

data class LocationResponse(
    @ApiField("result_count")
    private var resultCount: Int,
    @ApiField("location_list")
    var locationList: List<Location>
)
