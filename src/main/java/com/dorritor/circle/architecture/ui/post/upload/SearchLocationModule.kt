/*
 * Dagger module that adds PostSearchLocationViewModel to the ViewModel map under its class key and
 * generates a fragment-scoped injector for SearchLocationBottomSheetFragment. The contribution
 * method is internal, so it is visible only within the same Kotlin module.
 */
package com.dorritor.circle.architecture.ui.post.upload

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SearchLocationModule {

  @Binds
  @IntoMap
  @ViewModelKey(PostSearchLocationViewModel::class)
  abstract fun bindPostSearchLocationViewModel(viewModel: PostSearchLocationViewModel): ViewModel

  @FragmentScoped
  @ContributesAndroidInjector
  internal abstract fun contributeSearchLocationFragment(): SearchLocationBottomSheetFragment
}
