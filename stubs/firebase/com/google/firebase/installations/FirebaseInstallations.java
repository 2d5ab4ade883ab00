// Stand-in for firebase-installations' FirebaseInstallations: the id of this app installation, made once per process
// here (there is no Firebase backend to register it with).
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstallations {

    private static FirebaseInstallations instance;

    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public Task<String> getId() {
        return Tasks.forResult(id);
    }

    /** The id, for the other stand-ins that derive their tokens from it. */
    public String currentId() {
        return id;
    }
}
