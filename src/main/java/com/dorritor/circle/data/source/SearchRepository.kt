/*
 * Implements SearchDataSource by handing each call, with its arguments in the same order, to a
 * SearchRemoteDataSource created with the repository.
 */
package com.dorritor.circle.data.source

import com.dorritor.circle.data.source.datasource.SearchDataSource
import com.dorritor.circle.data.source.remote.SearchRemoteDataSource
import com.dorritor.circle.data.source.remote.request.OutfitVeldeNixBody
import com.dorritor.circle.data.source.remote.response.ItemSearchResponse
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File

class SearchRepository : SearchDataSource {
    private val searchRemoteDataSource = SearchRemoteDataSource()
    override fun getListOutfitVeldeNix(
        outfit: OutfitVeldeNixBody,
        styleGender: Int?
    ): Single<OutfitVeldeNixResponse> {
        return searchRemoteDataSource.getListOutfitVeldeNix(outfit, styleGender)
    }

    override fun searchByImageFileByTextSearchApi(
        progressObservable: BehaviorSubject<Int>?,
        imageFile: File,
        advancedParam: String?,
        resultRecordLimit: Int?,
        page: Int?,
        sortType: String
    ): Single<ItemSearchResponse> {
        // The optional progress subject is passed on untouched, including when it is null, so what
        // it receives is decided entirely by the remote source.
        return searchRemoteDataSource.searchByImageFileByTextSearchApi(progressObservable,imageFile,advancedParam,resultRecordLimit, page,sortType)
    }
}
