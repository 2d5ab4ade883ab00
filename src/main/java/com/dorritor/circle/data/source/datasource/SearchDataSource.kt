/*
 * Contract for search: an outfit list request with an optional gender filter, and an image-file
 * search with optional limit, page and progress subject.
 */
package com.dorritor.circle.data.source.datasource

import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody
import com.dorritor.circle.data.source.remote.response.ItemSearchResponse
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File

interface SearchDataSource {
    fun getListOutfitVeldeNix(outfit: OutfitVeldeNixBody, styleGender: Int?): Single<OutfitVeldeNixResponse>

    /**
     * A BehaviorSubject replays its latest value to new subscribers, and this one is nullable, so
     * callers may pass none.
     */
    fun searchByImageFileByTextSearchApi(
        progressObservable: BehaviorSubject<Int>?,
        imageFile: File,
        advancedParam: String?,
        resultRecordLimit: Int?,
        page: Int?,
        sortType: String
    ): Single<ItemSearchResponse>
}
