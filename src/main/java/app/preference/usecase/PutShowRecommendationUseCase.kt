package app.preference.usecase

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.CoroutineUseCase

/**
 * Uses PreferenceStorage rather than RenleriaPreferences, unlike the other preference use cases
 * here.
 */
class PutShowRecommendationUseCase(private val preferenceStorage: PreferenceStorage) :
    CoroutineUseCase<PutShowRecommendation, Unit>() {
    override suspend fun execute(parameter: PutShowRecommendation) {
        preferenceStorage.putShowRecommendationFlag(parameter.key, parameter.value)
    }
}
