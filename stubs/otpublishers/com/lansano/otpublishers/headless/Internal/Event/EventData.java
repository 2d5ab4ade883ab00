// Stand-in for the consent SDK's UI event (the SDK is an outside library no registry serves).
// Event types: 1 show banner, 2 hide banner, 3 banner allow all, 4 banner reject all, 5 show preference
// center, 6 hide preference center, 7 category consent changed, 8 allow all, 9 reject all, 10 confirm
// choices, 11 legitimate interest changed, 12 show vendor list, 13 hide vendor list, 17 all views dismissed.
package com.lansano.otpublishers.headless.Internal.Event;

import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public class EventData {
    public final int eventType;
    /** The category id of a consent change. */
    public String b;
    /** The consent status of a consent change. */
    public int c;
    private String consentInteractionType;
    private OTUIDisplayReason displayReason;

    public EventData(int eventType) {
        this.eventType = eventType;
    }

    public String getPurposeId() { return b; }

    public void setPurposeId(String purposeId) { this.b = purposeId; }

    public int getConsentStatus() { return c; }

    public void setConsentStatus(int status) { this.c = status; }

    public String getConsentInteractionType() { return consentInteractionType; }

    public void setConsentInteractionType(String type) { this.consentInteractionType = type; }

    public OTUIDisplayReason getDisplayReason() { return displayReason; }

    public void setDisplayReason(OTUIDisplayReason reason) { this.displayReason = reason; }
}
