// Stand-in for the consent SDK's UI event handler (the SDK is an outside library no registry serves):
// passes each UI event to the listener the app gave the SDK.
package com.lansano.otpublishers.headless.Internal.Event;

import com.lansano.otpublishers.headless.Public.OTEventListener;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public class EventHandler {
    public void dispatch(EventData data) {
        OTEventListener listener = OTPublishersHeadlessSDK.getEventListener();
        if (listener == null || data == null) return;
        switch (data.eventType) {
            case 1: listener.onShowBanner(data.getDisplayReason()); break;
            case 2: listener.onHideBanner(); break;
            case 3: listener.onBannerClickedAcceptAll(); break;
            case 4: listener.onBannerClickedRejectAll(); break;
            case 5: listener.onShowPreferenceCenter(data.getDisplayReason()); break;
            case 6: listener.onHidePreferenceCenter(); break;
            case 7: listener.onPreferenceCenterPurposeConsentChanged(data.b, data.c); break;
            case 8: listener.onPreferenceCenterAcceptAll(); break;
            case 9: listener.onPreferenceCenterRejectAll(); break;
            case 10: listener.onPreferenceCenterConfirmChoices(); break;
            case 11: listener.onPreferenceCenterPurposeLegitimateInterestChanged(data.b, data.c); break;
            case 12: listener.onShowVendorList(); break;
            case 13: listener.onHideVendorList(); break;
            case 17: listener.allSDKViewsDismissed(data.getConsentInteractionType()); break;
            default: break;
        }
    }

    @Override
    public String toString() {
        return "EventHandler{listener=" + OTPublishersHeadlessSDK.getEventListener() + "}";
    }
}
