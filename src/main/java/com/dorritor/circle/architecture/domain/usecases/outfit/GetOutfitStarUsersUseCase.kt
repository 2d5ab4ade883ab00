/*
 * Exposes only the users of an outfit's star-users response, reusing the response use case rather
 * than calling a repository directly.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetOutfitStarUsersResponseUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetOutfitStarUsersResponseParam as OutfitStarUsersParameter
import io.reactivex.Single
import app.feed.model.OutfitStarUser

class GetOutfitStarUsersUseCase constructor(
    private val getOutfitStarUsersResponseUseCase: GetOutfitStarUsersResponseUseCase
) : SingleUseCase<OutfitStarUsersParameter, List<OutfitStarUser>>() {


    override fun execute(parameter: OutfitStarUsersParameter): Single<List<OutfitStarUser>> {
        // The parameter passes straight through; an error from the inner Single propagates
        // unchanged, since map runs only on success.
        return getOutfitStarUsersResponseUseCase.execute(parameter).map {it.users}
    }
}
