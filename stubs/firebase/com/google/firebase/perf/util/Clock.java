// Stand-in for firebase-perf's util Clock: gives the current Timer.
package com.google.firebase.perf.util;

public class Clock {

    public Timer getTime() {
        return new Timer();
    }
}
