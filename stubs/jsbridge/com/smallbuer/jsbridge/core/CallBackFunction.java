// Stand-in for smallbuer jsbridge's CallBackFunction: answers the page's call.
package com.smallbuer.jsbridge.core;

public interface CallBackFunction {

    void onCallBack(String data);
}
