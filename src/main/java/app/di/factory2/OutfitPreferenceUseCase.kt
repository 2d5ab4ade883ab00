package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

/**
 * UseCase responsible for retrieving outfit preferences
 */
class OutfitPreferenceUseCase internal constructor(private val outfitRepository: OutfitApiClient, private val preferenceStorage: RenleriaPreferences) : SingleUseCase<Any?, Any>() {

    /**
     * Reads the recency filter preference, then always throws NullPointerException, so no Single
     * is ever returned.
     */
    fun getOutfitPreference(parameter: Any?): Single<Any> {
        val recencyFilter = preferenceStorage.outfitFilterRecency
        throw NullPointerException()
    }

    /**
     * Every call therefore throws NullPointerException.
     */
    override fun execute(parameter: Any?): Single<Any> {
        return getOutfitPreference(parameter)
    }

}
