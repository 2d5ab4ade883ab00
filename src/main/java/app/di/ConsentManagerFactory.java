/*
 * Dagger factory that builds the AppsFlyerWrapper binding from the OTPublishersHeadlessSDK binding
 * through AppModule.INSTANCE.provideConsentManager. get() resolves the SDK from its provider and
 * hands it to the static method, which rejects a null result.
 */
package app.di;

import app.analytics.AppsFlyerWrapper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConsentManagerFactory implements Factory<AppsFlyerWrapper> {
  /**
   * Resolved on each get(); this factory keeps no instance of its own.
   */
  private final Provider<OTPublishersHeadlessSDK> sdkProvider;

  private ConsentManagerFactory(Provider<OTPublishersHeadlessSDK> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  public static ConsentManagerFactory create(Provider<OTPublishersHeadlessSDK> sdkProvider) {
    return new ConsentManagerFactory(sdkProvider);
  }

  public static AppsFlyerWrapper provideConsentManager(OTPublishersHeadlessSDK sdk) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideConsentManager(sdk));
  }

  @Override
  public AppsFlyerWrapper get() {
    return provideConsentManager(sdkProvider.get());
  }
}
