/*
 * Registers the recommendation screen with Dagger. It creates a fragment-scoped injector for
 * RecommendationFragment, puts RecommendationViewModel into the ViewModel map under its class key,
 * and supplies RecommendationRepository as a DefaultRecommendationRepository built over
 * RenleRiaService.
 */
package com.dorritor.circle.architecture.ui.recommendation

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.recommendation.DefaultRecommendationRepository
import com.dorritor.circle.architecture.data.repositories.recommendation.RecommendationRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import kotlin.jvm.JvmStatic

@Module
abstract class RecommendationModule {
    @ContributesAndroidInjector
    @FragmentScoped
    internal abstract fun contributeRecommendationFragment(): RecommendationFragment

    @ViewModelKey(RecommendationViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindRecommendationViewModel(viewModel: RecommendationViewModel): ViewModel

    @Module
    companion object {
        @JvmStatic
        @Provides
        fun bindRecommendationRepository(
            api: RenleRiaService
        ): RecommendationRepository {
            // Every injection site gets a new repository built on the shared RenleRiaService.
            return DefaultRecommendationRepository(api)
        }
    }
}
