// Stand-in for firebase-messaging's FirebaseMessaging: the push token of this installation, made from the
// installation id (there is no push server here to issue one).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallations;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(currentToken());
    }

    String currentToken() {
        return FirebaseInstallations.getInstance().currentId() + ":push";
    }
}
