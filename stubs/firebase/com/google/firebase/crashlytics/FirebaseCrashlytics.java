// Stand-in for firebase-crashlytics' FirebaseCrashlytics: keeps the custom keys and the recorded non-fatal
// exceptions (with the keys set at the time) on this device, and logs each report to logcat.
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<String> reports = new ArrayList<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setCustomKey(String key, int value) {
        customKeys.put(key, Integer.toString(value));
    }

    public synchronized void recordException(Throwable throwable) {
        String report = throwable + " " + customKeys;
        reports.add(report);
        Log.w("FirebaseCrashlytics", "non-fatal " + report, throwable);
    }
}
