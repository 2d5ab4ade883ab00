/*
 * Shared static lookup data: an ArrayMap cache and a one-element Bundle parameter-type array.
 */
package app.navigation;

import android.os.Bundle;

import androidx.collection.ArrayMap;

public abstract class NavArgsCache {

    private static final ArrayMap argsCache = new ArrayMap();

    /**
     * The getter returns this array itself, so any write through it affects every caller.
     */
    private static final Class[] bundleParameterTypes = {Bundle.class};

    public static final ArrayMap getArgsCache() {
        return argsCache;
    }

    public static final Class[] getBundleParameterTypes() {
        return bundleParameterTypes;
    }
}
