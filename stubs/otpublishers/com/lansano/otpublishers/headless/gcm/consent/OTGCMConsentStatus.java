// Stand-in for the consent SDK's Google consent mode status (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.gcm.consent;

public enum OTGCMConsentStatus {
    GRANTED,
    DENIED,
    UNKNOWN
}
