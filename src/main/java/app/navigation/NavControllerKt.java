/*
 * Finds the NavController for a resource ID in an Activity by delegating to
 * NavControllerFinder.find.
 */
package app.navigation;

import android.app.Activity;

public abstract class NavControllerKt {
    public static final NavController findNavController(Activity host, int resourceId) {
        return NavControllerFinder.find(host, resourceId);
    }
}
