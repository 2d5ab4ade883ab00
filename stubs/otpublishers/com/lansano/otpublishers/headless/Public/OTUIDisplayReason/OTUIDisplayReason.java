// Stand-in for the consent SDK's reason for showing a consent UI (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
    private final int responseCode;
    private final String responseMessage;

    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    /** The message the SDK gives for its display-reason codes. */
    public static String getResponseMessage(int code) {
        switch (code) {
            case 101: return "No consent given yet";
            case 102: return "Consent data changed since the last consent";
            case 201: return "Opened by the application";
            case 210: return "Preference center shown from the banner";
            default: return "Consent UI not needed";
        }
    }

    public int getResponseCode() { return responseCode; }

    public String getResponseMessage() { return responseMessage; }

    @Override
    public String toString() {
        return "OTUIDisplayReason{code=" + responseCode + ", message=" + responseMessage + "}";
    }
}
