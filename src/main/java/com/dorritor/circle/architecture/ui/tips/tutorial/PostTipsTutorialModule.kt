/*
 * Dagger module for the post-tips tutorial: it generates a fragment-scoped Android injector for
 * the tutorial fragment and one for its page fragment, and adds PostTipsTutorialViewModel to the
 * ViewModel map under its own class key so it can be looked up by class.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class PostTipsTutorialModule {

  @FragmentScoped
  @ContributesAndroidInjector
  internal abstract fun contributePostTipsTutorialFragment(): PostTipsTutorialFragment

  @FragmentScoped
  @ContributesAndroidInjector
  internal abstract fun contributePostTipsTutorialPageFragment(): PostTipsTutorialPageFragment

  @Binds
  @IntoMap
  @ViewModelKey(PostTipsTutorialViewModel::class)
  abstract fun bindPostTipsTutorialViewModel(viewModel: PostTipsTutorialViewModel): ViewModel
}
