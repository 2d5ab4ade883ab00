/*
 * Static setters that fill a TWCouponFragment's otPublishersHeadlessSDK and viewModelFactory
 * fields by direct assignment, with no null check, so the fragment holds whatever value it was
 * last given.
 */
package app.coupon.inject;

import androidx.lifecycle.ViewModelProvider;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dorritor.circle.architecture.ui.hybrid.chinacoupon.tw.TWCouponFragment;

import dagger.MembersInjector;

public abstract class TWCouponFragmentInjector implements MembersInjector {
  public static void injectSdk(TWCouponFragment instance, OTPublishersHeadlessSDK sdk) {
    instance.otPublishersHeadlessSDK = sdk;
  }

  public static void injectFactory(TWCouponFragment instance, ViewModelProvider.Factory factory) {
    // The factory is stored in viewModelFactory.
    instance.viewModelFactory = factory;
  }
}
