// Stand-in for firebase-dynamic-links' FirebaseDynamicLinks: entry to the link builder, and the deep link
// a long dynamic link in an intent carries in its "link" parameter (no link service resolves short links).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        if (link != null) {
            return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(link)));
        }
        // no link in the intent: the lookup answers later, with none
        TaskCompletionSource<PendingDynamicLinkData> lookup = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> lookup.setResult(null));
        return lookup.getTask();
    }
}
