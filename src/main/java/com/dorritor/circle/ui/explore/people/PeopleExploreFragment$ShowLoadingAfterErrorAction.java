/*
 * A no-argument callback passed together with the retry action for load-more errors. Invoking it
 * turns on the parent explore screen's error-dialog suppression, which makes the fragment's error
 * handlers skip further dialogs.
 */
package com.dorritor.circle.ui.explore.people;

import com.dorritor.circle.ui.explore.ExploreFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PeopleExploreFragment$ShowLoadingAfterErrorAction extends Lambda implements Function0 {
   final ExploreFragment exploreFragment;

   PeopleExploreFragment$ShowLoadingAfterErrorAction(ExploreFragment exploreFragment) {
      super(0);
      this.exploreFragment = exploreFragment;
   }

   public final void showLoadingAfterError() {
      this.exploreFragment.setErrorDialogSuppressed(true);
   }

   @Override
   public Object invoke() {
      this.showLoadingAfterError();
      return Unit.INSTANCE;
   }
}
