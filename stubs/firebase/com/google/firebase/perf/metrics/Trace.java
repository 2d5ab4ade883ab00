// Stand-in for firebase-perf's Trace: a named span timed between start and stop, with the metrics put on it;
// a stopped trace is logged to logcat.
package com.google.firebase.perf.metrics;

import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, Long> metrics = new LinkedHashMap<>();
    private long startNanos = -1;
    private long durationNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startNanos < 0) {
            startNanos = System.nanoTime();
        }
    }

    public synchronized void stop() {
        if (startNanos >= 0 && durationNanos < 0) {
            durationNanos = System.nanoTime() - startNanos;
            Log.d("FirebasePerformance", "trace " + name + " " + durationNanos / 1000000 + " ms " + metrics);
        }
    }

    public synchronized void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }
}
