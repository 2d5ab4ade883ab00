/*
 * Dagger factory for the AnalyticsHelper binding, built by
 * AppModule.INSTANCE.provideTrackingManager from a Context and the OTPublishersHeadlessSDK. get()
 * resolves both dependencies from their providers and passes them to the static method, which
 * throws if the module returns null.
 */
package app.di;

import android.content.Context;
import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConsentModuleFactory implements Factory<AnalyticsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<OTPublishersHeadlessSDK> sdkProvider;

  private ConsentModuleFactory(Provider<Context> contextProvider,
      Provider<OTPublishersHeadlessSDK> sdkProvider) {
    this.contextProvider = contextProvider;
    this.sdkProvider = sdkProvider;
  }

  public static ConsentModuleFactory create(Provider<Context> contextProvider,
      Provider<OTPublishersHeadlessSDK> sdkProvider) {
    return new ConsentModuleFactory(contextProvider, sdkProvider);
  }

  public static AnalyticsHelper provideConsentModule(Context context,
      OTPublishersHeadlessSDK sdk) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideTrackingManager(context, sdk));
  }

  @Override
  public AnalyticsHelper get() {
    // Java evaluates arguments left to right, so the Context is resolved before the SDK provider
    // is asked.
    return provideConsentModule(contextProvider.get(), sdkProvider.get());
  }
}
