// Stand-in for smallbuer jsbridge's BridgeHandler (the library is not served here): native code a page calls by name.
package com.smallbuer.jsbridge.core;

import android.content.Context;

public interface BridgeHandler {

    void handler(Context context, String data, CallBackFunction function);
}
