/*
 * Wraps one page of outfits from a JSON response, together with the paging details needed to ask
 * for the next page.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.Outfit

/**
 * nextPageFlg tells the caller whether another page exists, and page is the number of the page
 * returned, so a caller can request page + 1 while the flag is true.
 */
class UserProfileOutfitResponse(@SerializedName("total_count")
                                val totalCount : Int,
                                @SerializedName("result_count")
                                val resultCount : Int,
                                @SerializedName("next_page_flg")
                                val nextPageFlg : Boolean,
                                @SerializedName("page")
                                val page : Int,
                                @SerializedName("result")
                                val outfits: List<Outfit>)
