/*
 * A no-argument callback that, when invoked, turns off the parent explore screen's error-dialog
 * suppression, so later load errors in the people list can show a dialog again.
 */
package com.dorritor.circle.ui.explore.people;

import com.dorritor.circle.ui.explore.ExploreFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PeopleExploreFragment$HideLoadingAction extends Lambda implements Function0 {
   final ExploreFragment exploreFragment;

   PeopleExploreFragment$HideLoadingAction(ExploreFragment exploreFragment) {
      super(0);
      this.exploreFragment = exploreFragment;
   }

   public final void hideLoading() {
      this.exploreFragment.setErrorDialogSuppressed(false);
   }

   @Override
   public Object invoke() {
      this.hideLoading();
      // Unit is returned only because Function0 requires a result; callers get no information from
      // it.
      return Unit.INSTANCE;
   }
}
