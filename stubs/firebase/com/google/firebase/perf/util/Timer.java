// Stand-in for firebase-perf's util Timer: a point in time in microseconds.
package com.google.firebase.perf.util;

public class Timer {

    private final long micros;

    public Timer() {
        this(System.nanoTime() / 1000);
    }

    public Timer(long micros) {
        this.micros = micros;
    }

    public long getMicros() {
        return micros;
    }
}
