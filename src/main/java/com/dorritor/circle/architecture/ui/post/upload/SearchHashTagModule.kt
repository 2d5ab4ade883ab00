/*
 * Dagger module that adds PostSearchHashTagViewModel to the ViewModel map under its class key and
 * generates a fragment-scoped injector for SearchHashTagBottomSheetFragment. The contribution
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
abstract class SearchHashTagModule {

  @Binds
  @IntoMap
  @ViewModelKey(PostSearchHashTagViewModel::class)
  abstract fun bindPostSearchHashTagViewModel(viewModel: PostSearchHashTagViewModel): ViewModel

  @FragmentScoped
  @ContributesAndroidInjector
  internal abstract fun contributeSearchHashTagFragment(): SearchHashTagBottomSheetFragment
}
