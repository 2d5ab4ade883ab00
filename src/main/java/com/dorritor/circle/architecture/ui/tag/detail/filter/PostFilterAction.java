/*
 * Acts as a one-argument function that hands its input to a_2.a and then returns
 * PostFilterViewModel.createFilterOutfitsCount, called with the stored use case and null, so every
 * invocation builds its result from the same use case.
 */
package com.dorritor.circle.architecture.ui.tag.detail.filter;

import android.support.v4.media.a_2;

import kotlin.jvm.functions.Function1;

import app.di.factory2.OutfitPreferenceUseCase;

public final class PostFilterAction implements Function1 {
  public final OutfitPreferenceUseCase filterCasesEventSelector$this_mapLatest;

  public PostFilterAction(OutfitPreferenceUseCase filterOutfitsCountUseCase) {
    this.filterCasesEventSelector$this_mapLatest = filterOutfitsCountUseCase;
  }

  @Override
  public final Object invoke(Object value) {
    OutfitPreferenceUseCase filterOutfitsCountUseCase = this.filterCasesEventSelector$this_mapLatest;
    a_2.a(value);
    // The emitted value itself is not passed on
    return PostFilterViewModel.createFilterOutfitsCount(filterOutfitsCountUseCase, null);
  }
}
