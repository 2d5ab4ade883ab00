/*
 * Builds a new RecommendationRepositoryImpl on each call. @JvmStatic lets Java call it on the
 * class without Companion, and because the class is abstract it is never instantiated.
 */
package app.recommendation

import app.repository.RecommendationRepository
import app.repository.RecommendationRepositoryImpl
import com.dorritor.circle.architecture.data.api.RenleRiaService

abstract class RecommendationRepositoryFactory {
    companion object {

        @JvmStatic
        fun createRecommendationRepository(api: RenleRiaService): RecommendationRepository {
            return RecommendationRepositoryImpl(api)
        }

    }
}
