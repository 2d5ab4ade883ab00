/*
 * A no-argument callback that turns on the parent explore screen's error-dialog suppression, so
 * onLoadError and showErrorDialog skip showing another dialog until the flag is cleared.
 */
package com.dorritor.circle.ui.explore.people;

import com.dorritor.circle.ui.explore.ExploreFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PeopleExploreFragment$ShowLoadingAction extends Lambda implements Function0 {
   final ExploreFragment exploreFragment;

   PeopleExploreFragment$ShowLoadingAction(ExploreFragment exploreFragment) {
      super(0);
      this.exploreFragment = exploreFragment;
   }

   public final void showLoading() {
      this.exploreFragment.setErrorDialogSuppressed(true);
   }

   @Override
   public Object invoke() {
      this.showLoading();
      return Unit.INSTANCE;
   }
}
