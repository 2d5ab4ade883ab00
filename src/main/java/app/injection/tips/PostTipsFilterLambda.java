/*
 * Kotlin Function1 that, on each invoke, returns whatever
 * PostTipsFilterViewModel.fetchFilterOutfitsCount gives for the stored OutfitPreferenceUseCase,
 * with null as its second argument.
 */
package app.injection.tips;

import android.support.v4.media.a_2;

import app.di.factory2.OutfitPreferenceUseCase;

import com.dorritor.circle.architecture.ui.tips.detail.filter.PostTipsFilterViewModel;

import kotlin.jvm.functions.Function1;

public final class PostTipsFilterLambda implements Function1 {
  /**
   * Public and final: set once by the constructor and read on every invoke.
   */
  public final OutfitPreferenceUseCase filterUseCase;

  public PostTipsFilterLambda(OutfitPreferenceUseCase filterUseCase) {
    this.filterUseCase = filterUseCase;
  }

  @Override
  public final Object invoke(Object p1) {
    a_2.a(p1);
    // The argument itself is not forwarded.
    return PostTipsFilterViewModel.fetchFilterOutfitsCount(filterUseCase, null);
  }
}
