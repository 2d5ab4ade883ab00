/*
 * Supplies the fixed in-app messaging host name and opens an RPC channel to whatever host is
 * given.
 */
package inappmessaging;

import rpc.RpcChannel;

public class FirebaseApiModule
{
    public RpcChannel provideChannel(final String s) {
        return io.grpc.t_2.b(s).a();
    }

    public String getHostname() {
        return "firebaseinappmessaging.googleapis.com";
    }
}
