/*
 * Wraps the JSON "items" array as a list of DiscoverHashTag, each decoded by Gson.
 */
package com.dorritor.circle.architecture.data.entities.response.discover

import com.google.gson.annotations.SerializedName as ApiField

data class DiscoverHashTagsResponse constructor(@ApiField("items") val hashTags : List<DiscoverHashTag>)
