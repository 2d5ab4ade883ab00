/*
 * Dagger factory that exposes the module's host name as an injectable String. Each get() calls
 * getHostname on the held module and passes the result through Preconditions.e before returning
 * it.
 */
package inappmessaging;

import di.internal.Factory;
import di.internal.Preconditions;

public final class HostName_Factory implements Factory
{
    private final FirebaseApiModule module;

    private HostName_Factory(final FirebaseApiModule module) {
        this.module = module;
    }

    public static HostName_Factory create(final FirebaseApiModule firebaseApiModule) {
        return new HostName_Factory(firebaseApiModule);
    }

    public static String provideHostName(final FirebaseApiModule firebaseApiModule) {
        return (String)Preconditions.e(firebaseApiModule.getHostname());
    }

    @Override
    public String get() {
        return provideHostName(this.module);
    }
}
