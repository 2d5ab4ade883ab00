// Stand-in for firebase-analytics' FirebaseAnalytics: keeps the events, user id, user properties, consent and the
// collection switch it is given, on this device (there is no analytics backend here); events are logged to logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }

    private static FirebaseAnalytics instance;

    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);
    private String userId;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored here, unlike the library, which uses it to set up the shared
     * instance.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Events stay only in this list and logcat, unlike the library, which queues them for upload
     * to the analytics service.
     */
    public synchronized void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("event_name", name);
        events.add(event);
        Log.d("FirebaseAnalytics", "event " + name + " " + event);
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        consent.putAll(consentSettings);
    }
}
