package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.common.UseCase

import io.reactivex.Single

/**
 * UseCase responsible for retrieving outfit preferences
 */
class OutfitPreferenceUseCase constructor(private val outfitRepository: OutfitApiClient, private val preferenceStorage: RenleriaPreferences) : UseCase() {

    /**
     * Reads the recency filter preference, then always throws NullPointerException, so no Single
     * is ever returned.
     */
    fun getOutfitPreference(parameter: OutfitPreferenceRequest): Single<*> {
        val recencyFilter = preferenceStorage.outfitFilterRecency2
        throw NullPointerException()
    }

    /**
     * Every call therefore throws NullPointerException.
     */
    override fun execute(parameter: Any?): Single<*> {
        return getOutfitPreference(parameter as OutfitPreferenceRequest)
    }

}
