/*
 * Gets the NavArgs for an Intent by delegating to NavArgsFactory.fromIntent.
 */
package app.navigation;

import android.content.Intent;

public abstract class NavArgsKt {
    public static final NavArgs getNavArgs(Intent intent) {
        return NavArgsFactory.fromIntent(intent);
    }
}
