/*
 * Holds one Gson-mapped discover hashtag: its id, keyword and outfit count, plus a list of
 * HashTagOutfit previews.
 */
package com.dorritor.circle.architecture.data.entities.response.discover

import com.google.gson.annotations.SerializedName as ApiField

data class DiscoverHashTag constructor(
        @ApiField("id_hashtag") val hashtagId: Int,
        @ApiField("hashtag_key_word")val hashtagKeyWord: String,
        @ApiField("outfit_count")val outfitCount: Int,
        @ApiField("outfits")val outfits: List<HashTagOutfit>
)
