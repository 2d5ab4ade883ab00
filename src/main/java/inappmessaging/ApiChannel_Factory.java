/*
 * Dagger factory that produces the RPC channel for in-app messaging. get() reads the host name
 * from its provider, asks the module for a channel to that host, and passes the module's result
 * through Preconditions.e before returning it.
 */
package inappmessaging;

import di.internal.Factory;
import di.internal.Preconditions;
import di.internal.Provider;

import rpc.RpcChannel;

public final class ApiChannel_Factory implements Factory
{
    private final FirebaseApiModule module;
    private final Provider hostNameProvider;

    private ApiChannel_Factory(final FirebaseApiModule module, final Provider hostNameProvider) {
        this.module = module;
        this.hostNameProvider = hostNameProvider;
    }

    public static ApiChannel_Factory create(final FirebaseApiModule firebaseApiModule, final Provider provider) {
        return new ApiChannel_Factory(firebaseApiModule, provider);
    }

    public static RpcChannel provideChannel(final FirebaseApiModule firebaseApiModule, final String s) {
        return (RpcChannel)Preconditions.e(firebaseApiModule.provideChannel(s));
    }

    @Override
    public RpcChannel get() {
        // The host name provider is read again and the module is asked for a channel again on
        // every get() call.
        return provideChannel(this.module, (String)this.hostNameProvider.get());
    }
}
