// Stand-in for the consent SDK's start parameters (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String otCountryCode;
    private final OTUXParams otUxParams;

    private OTSdkParams(String otCountryCode, OTUXParams otUxParams) {
        this.otCountryCode = otCountryCode;
        this.otUxParams = otUxParams;
    }

    public String getOTCountryCode() { return otCountryCode; }

    public OTUXParams getOTUXParams() { return otUxParams; }

    public static class SdkParamsBuilder {
        private String otCountryCode;
        private OTUXParams otUxParams;

        public static SdkParamsBuilder newInstance() { return new SdkParamsBuilder(); }

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            this.otCountryCode = countryCode;
            return this;
        }

        public SdkParamsBuilder setOTUXParams(OTUXParams uxParams) {
            this.otUxParams = uxParams;
            return this;
        }

        public OTSdkParams build() { return new OTSdkParams(otCountryCode, otUxParams); }
    }
}
