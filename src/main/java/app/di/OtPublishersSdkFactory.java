/*
 * Dagger factory that creates the OTPublishersHeadlessSDK binding from the Context binding via
 * AppModule.INSTANCE.provideOneTrustSdk. get() resolves the Context, then calls the static method,
 * which throws if the module returns null.
 */
package app.di;

import android.content.Context;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OtPublishersSdkFactory implements Factory<OTPublishersHeadlessSDK> {
  /**
   * Asked again on every get(), since this factory stores no SDK instance.
   */
  private final Provider<Context> contextProvider;

  private OtPublishersSdkFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static OtPublishersSdkFactory create(Provider<Context> contextProvider) {
    return new OtPublishersSdkFactory(contextProvider);
  }

  public static OTPublishersHeadlessSDK provideOtPublishersSdk(Context context) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideOneTrustSdk(context));
  }

  @Override
  public OTPublishersHeadlessSDK get() {
    return provideOtPublishersSdk(contextProvider.get());
  }
}
