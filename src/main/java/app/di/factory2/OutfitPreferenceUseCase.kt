/*
 * Serves outfit preference requests as a SingleUseCase; execute hands its parameter unchanged to
 * getOutfitPreference, which reads the recency filter from the preference storage given alongside
 * the outfit API client.
 */
package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import app.feed.model.CountResponse
import io.reactivex.Single

/**
 * UseCase responsible for retrieving outfit preferences
 */
class OutfitPreferenceUseCase internal constructor(private val outfitRepository: OutfitApiClient, private val preferenceStorage: RenleriaPreferences) : SingleUseCase<Any?, CountResponse>() {

    fun getOutfitPreference(parameter: Any?): Single<CountResponse> {
        val recencyFilter = preferenceStorage.outfitFilterRecency
        throw NullPointerException()
    }

    override fun execute(parameter: Any?): Single<CountResponse> {
        // No cast is applied, so any value, null included, reaches getOutfitPreference.
        return getOutfitPreference(parameter)
    }

}
