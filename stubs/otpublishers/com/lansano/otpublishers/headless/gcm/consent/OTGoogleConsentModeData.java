// Stand-in for the consent SDK's Google consent mode data (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.gcm.consent;

public class OTGoogleConsentModeData {
    private final ConsentType consentType;

    public OTGoogleConsentModeData(ConsentType consentType) {
        this.consentType = consentType;
    }

    public ConsentType getConsentType() { return consentType; }

    /** The status of each Google consent type, taken from the consent of its mapped category. */
    public static class ConsentType {
        private final OTGCMConsentStatus analyticsStorage;
        private final OTGCMConsentStatus adStorage;
        private final OTGCMConsentStatus adUserData;
        private final OTGCMConsentStatus adPersonalization;

        public ConsentType(OTGCMConsentStatus analyticsStorage, OTGCMConsentStatus adStorage,
                           OTGCMConsentStatus adUserData, OTGCMConsentStatus adPersonalization) {
            this.analyticsStorage = analyticsStorage;
            this.adStorage = adStorage;
            this.adUserData = adUserData;
            this.adPersonalization = adPersonalization;
        }

        public OTGCMConsentStatus getAnalyticsStorage() { return analyticsStorage; }

        public OTGCMConsentStatus getAdStorage() { return adStorage; }

        public OTGCMConsentStatus getAdUserData() { return adUserData; }

        public OTGCMConsentStatus getAdPersonalization() { return adPersonalization; }
    }
}
