/*
 * Fetches OOTD details for a given day by forwarding to RenleRiaService, with optional gender,
 * coordinate and place filters.
 */
package com.dorritor.circle.architecture.data.repositories.ootd

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.response.OotdDetailResponse
import io.reactivex.Single
import javax.inject.Inject

class OotdRepository @Inject constructor(
    private val api: RenleRiaService,
) {
    /**
     * Every parameter has a default, so a call with no arguments requests day 0 with all filters
     * null. gender and place_id are passed under the service's names genders and placeId.
     */
    fun getOotdDataFromServer(
        day: Int = 0,
        gender: List<Int>? = null,
        latitude: String? = null,
        longitude: String? = null,
        place_id: String? = null,
    ): Single<OotdDetailResponse> = api.getOotdDataFromServer(
        day = day,
        genders = gender,
        latitude = latitude,
        longitude = longitude,
        placeId = place_id,
    )
}
