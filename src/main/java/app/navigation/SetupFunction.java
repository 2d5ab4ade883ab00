/*
 * Kotlin one-argument function that passes each NavBackStackEntry to ScreenController.handleEntry
 * together with the stored host and config.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class SetupFunction implements Function1 {
    public final ScreenController host;
    public final ScreenConfig dependency;

    public SetupFunction(ScreenController host, ScreenConfig dependency, ScreenController.ScreenControllerOptions configuration) {
        this.host = host;
        this.dependency = dependency;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to NavBackStackEntry, so any other type throws ClassCastException,
        // and null is passed as the third argument.
        return ScreenController.handleEntry(this.host, this.dependency, null, (NavBackStackEntry) obj);
    }
}
