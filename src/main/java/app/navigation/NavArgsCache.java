package app.navigation;

import android.os.Bundle;

import androidx.collection.a_2;

public abstract class NavArgsCache {

    /**
     * One static cache shared by all callers.
     */
    private static final a_2 argsCache = new a_2();

    /**
     * Parameter types for a Bundle-argument lookup; the shared array is handed out as is, so
     * callers must not change it.
     */
    private static final Class[] bundleParameterTypes = {Bundle.class};

    public static final a_2 getArgsCache() {
        return argsCache;
    }

    public static final Class[] getBundleParameterTypes() {
        return bundleParameterTypes;
    }
}
