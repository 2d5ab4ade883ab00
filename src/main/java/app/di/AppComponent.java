package app.di;

import app.analytics.AppsFlyerWrapper;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.dorritor.circle.architecture.MainApplication;
import dagger.android.AndroidInjector;

/**
 * Main component of the application.
 */
public interface AppComponent extends AndroidInjector<MainApplication> {
  /**
   * Exposes the AppsFlyerWrapper binding directly, so code outside injection can reach it.
   */
  public AppsFlyerWrapper getConsentManager();

  /**
   * Exposes the OneTrust SDK instance held by the component graph.
   */
  public OTPublishersHeadlessSDK getOtPublishersSdk();

  /**
   * Creates the component for the given application instance.
   */
  public interface AppComponentFactory {
    /**
     * The application instance becomes the root that the Context binding is derived from.
     */
    public AppComponent create(MainApplication application);
  }
}
