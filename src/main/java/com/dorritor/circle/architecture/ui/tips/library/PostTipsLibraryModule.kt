/*
 * Binds PostTipsLibraryViewModel into Dagger's ViewModel map under its class, so the injected
 * factory can create it. It also creates a fragment-scoped injector that fills
 * PostTipsLibraryFragment's @Inject fields.
 */
package com.dorritor.circle.architecture.ui.tips.library

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class PostTipsLibraryModule {
  @ViewModelKey(PostTipsLibraryViewModel::class)
  @Binds
  @IntoMap
  abstract fun bindPostTipsLibraryViewModel(viewModel: PostTipsLibraryViewModel):
      ViewModel

  @FragmentScoped
  @ContributesAndroidInjector()
  internal abstract fun contributePostTipsLibraryFragment(): PostTipsLibraryFragment
}
