// Stand-in for firebase-perf's FirebasePerfUrlConnection: no network timing is recorded here, so a connection is
// handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
