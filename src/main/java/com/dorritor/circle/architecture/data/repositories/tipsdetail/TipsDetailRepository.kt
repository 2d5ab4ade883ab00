/*
 * Loads, tags and deletes a single tip, with each call keyed by its integer id and passed straight
 * to the remote API.
 */
package com.dorritor.circle.architecture.data.repositories.tipsdetail

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.domain.usecases.tipsdetail.TipsDetailResponse
import com.dorritor.circle.data.model.TaggedItems

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class TipsDetailRepository @Inject constructor(
    val api: RenleRiaService
) {
    fun getTipsDetail(tipsId: Int): Single<TipsDetailResponse> {
        return api.getTipsDetail(tipsId)
    }

    /**
     * Tagged items for the tip come from getGalroLioTagged, using the same tip id.
     */
    fun getTipsTagItems(tipsId: Int): Single<TaggedItems> = api.getGalroLioTagged(tipsId)

    fun deleteTips(tipsId: Int): Completable {
        return api.deleteTipsDetail(tipsId)
    }

}
