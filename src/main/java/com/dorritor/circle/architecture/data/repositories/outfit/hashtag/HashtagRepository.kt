/*
 * Searches outfits by hashtag through the injected service, returning its
 * Single<SearchOutfitResponse> unchanged, and the class holds no state.
 */
package com.dorritor.circle.architecture.data.repositories.outfit.hashtag

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.response.SearchOutfitResponse
import io.reactivex.Single
import javax.inject.Inject

class HashtagRepository @Inject constructor(
        private val api: RenleRiaService
) {
    fun getHashtagByKeyword(
            keyword: String,
            region: List<String>?,
            genders: List<Int>?,
            minHeight: Int?,
            maxHeight: Int?,
            upColorCode: String?,
            bottomColorCode: String?,
            sorting: String?,
            saveHistory: Boolean?,
            resultLimit: Int,
            page: Int
    ): Single<SearchOutfitResponse> {
        // keyword is sent as tag and genders as gender, and named arguments keep this mapping
        // correct whatever order the service declares. saveHistory is nullable and is passed on as
        // is, including null.
        return api.searchHashtag(
                tag = keyword,
                saveHistory = saveHistory,
                region = region,
                gender = genders,
                minHeight = minHeight,
                maxHeight = maxHeight,
                upColorCode = upColorCode,
                bottomColorCode = bottomColorCode,
                sorting = sorting,
                resultLimit = resultLimit,
                page = page)
    }
}
