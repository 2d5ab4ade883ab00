/*
 * Dagger module that adds ProcessImageViewModel to the ViewModel map under its class key and
 * generates a fragment-scoped Android injector for ProcessImageFragment, so that fragment can be
 * member-injected.
 */
package com.dorritor.circle.architecture.ui.post.process

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ProcessImageModule {
  @Binds
  @IntoMap
  @ViewModelKey(ProcessImageViewModel::class)
  abstract fun bindProcessImageViewModel(viewModel: ProcessImageViewModel): ViewModel

  @FragmentScoped
  @ContributesAndroidInjector
  abstract fun contributeAnalyseImageFragment(): ProcessImageFragment
}
