// Stand-in for firebase-perf's AndroidLogger: logs to logcat under the performance tag.
package com.google.firebase.perf.logging;

import android.util.Log;

public class AndroidLogger {

    private static AndroidLogger instance;

    public static synchronized AndroidLogger getInstance() {
        if (instance == null) {
            instance = new AndroidLogger();
        }
        return instance;
    }

    public void error(String msg) {
        Log.e("FirebasePerformance", msg);
    }
}
