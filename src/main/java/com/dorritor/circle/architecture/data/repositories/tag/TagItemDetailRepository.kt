/*
 * Builds item search and listing requests for tagging, forwarding each set of filters to the
 * remote API as an RxJava Single.
 */
package com.dorritor.circle.architecture.data.repositories.tag

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.response.PostSelectItemTaggedItems
import com.dorritor.circle.data.source.remote.response.PurchasedItems
import com.dorritor.circle.data.source.remote.response.TextSearchResponse

import io.reactivex.Single

import javax.inject.Inject

class TagItemDetailRepository @Inject constructor(
    val api: RenleRiaService
) {
    fun textSearch(
        title: String?,
        brandId: Int?,
        brandName: List<String>?,
        gender: List<String>?,
        resultLimit: Int,
        type: Int,
        page: Int
    ): Single<TextSearchResponse> {
        // A single brandId becomes a one-element list, so 12 gives [12] and null stays null; the
        // type argument is sent as dedupeMode.
        return api.textSearch(
            title = title,
            brandId = brandId?.let { listOf(it) },
            brandName = brandName,
            gender = gender,
            resultLimit = resultLimit,
            page = page,
            dedupeMode = type
        )
    }

    /**
     * includeIntermediateCategoryNull has a default but comes before page, so callers that leave
     * it out must pass page by name.
     */
    fun purchasedItems(
        brand: List<String>?,
        gender: List<String>?,
        region: List<String>?,
        resultLimit: Int,
        includeIntermediateCategoryNull: Boolean = true,
        page: Int
    ): Single<PurchasedItems> {
        return api.purchasedItems(brand, gender, region, resultLimit, includeIntermediateCategoryNull, page)
    }

    /**
     * updatedSince defaults to null; unlike the other two calls, gender here is a list of Ints.
     */
    fun taggedItems(userId: String, brand: List<String>?, gender: List<Int>?, region: List<String>?, resultLimit: Int, page: Int, updatedSince: Int ? = null): Single<PostSelectItemTaggedItems> {
        return api.taggedItems(userId, brand, gender, region, resultLimit, page, updatedSince)
    }
}
