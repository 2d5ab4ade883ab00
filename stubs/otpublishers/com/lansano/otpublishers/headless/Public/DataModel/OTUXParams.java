// Stand-in for the consent SDK's UX parameters (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTUXParams {
    private final String otSdkTheme;

    private OTUXParams(String otSdkTheme) {
        this.otSdkTheme = otSdkTheme;
    }

    public String getOTSDKTheme() { return otSdkTheme; }

    public static class OTUXParamsBuilder {
        private String otSdkTheme;

        public static OTUXParamsBuilder newInstance() { return new OTUXParamsBuilder(); }

        public OTUXParamsBuilder setOTSDKTheme(String theme) {
            this.otSdkTheme = theme;
            return this;
        }

        public OTUXParams build() { return new OTUXParams(otSdkTheme); }
    }
}
