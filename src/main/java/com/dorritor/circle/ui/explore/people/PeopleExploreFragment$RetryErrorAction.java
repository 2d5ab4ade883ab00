/*
 * A no-argument callback passed to the error dialog for load-more failures. It turns off
 * error-dialog suppression on the parent explore screen and, when built with retry set, asks the
 * people view model to retry the load.
 */
package com.dorritor.circle.ui.explore.people;

import com.dorritor.circle.ui.explore.ExploreFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PeopleExploreFragment$RetryErrorAction extends Lambda implements Function0 {
   final ExploreFragment exploreFragment;
   final PeopleExploreFragment fragment;
   final Throwable throwable;
   final boolean retry;

   PeopleExploreFragment$RetryErrorAction(ExploreFragment exploreFragment, PeopleExploreFragment fragment, Throwable throwable, boolean retry) {
      super(0);
      this.exploreFragment = exploreFragment;
      this.fragment = fragment;
      this.throwable = throwable;
      this.retry = retry;
   }

   public final void hideLoadingAndRetry() {
      this.exploreFragment.setErrorDialogSuppressed(false);
      // The fragment's only caller, the load-more error path, always passes true here.
      if(this.retry) {
         PeopleExploreFragment.access$getViewModel$p(this.fragment).retryLoad();
      }
   }

   @Override
   public Object invoke() {
      this.hideLoadingAndRetry();
      return Unit.INSTANCE;
   }
}
