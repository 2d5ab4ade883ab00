/*
 * Dagger module for the preview screens. The two ContributesAndroidInjector methods create
 * fragment-scoped injectors for TipsUploadReviewPreviewFragment and TipsUploadReviewPagerFragment.
 * The two Binds methods add each screen's ViewModel to the multibound ViewModel map under its
 * class key, so a map-based factory can build it with its injected constructor.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class TipsUploadReviewPreviewModule {

  /**
   * Despite its name, this method supplies the injector for TipsUploadReviewPreviewFragment.
   */
  @ContributesAndroidInjector
  @FragmentScoped
  internal abstract fun contributePostTipsTutorialFragment(): TipsUploadReviewPreviewFragment

  @Binds
  @IntoMap
  @ViewModelKey(PostTipsUploadReviewPreviewViewModel::class)
  abstract fun bindPostTipsPreviewViewModel(viewModel: PostTipsUploadReviewPreviewViewModel): ViewModel

  @ContributesAndroidInjector
  @FragmentScoped
  internal abstract fun contributePostTipsUploadReviewPagerFragment(): TipsUploadReviewPagerFragment

  @Binds
  @IntoMap
  @ViewModelKey(TipsUploadReviewPagerViewModel::class)
  abstract fun bindPostTipsUploadReviewPagerViewModel(viewModel: TipsUploadReviewPagerViewModel): ViewModel
}
