// Stand-in for firebase-iid's FirebaseInstanceId (the older token API): the same push token as FirebaseMessaging.
package com.google.firebase.iid;

import com.google.firebase.installations.FirebaseInstallations;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return FirebaseInstallations.getInstance().currentId() + ":push";
    }
}
