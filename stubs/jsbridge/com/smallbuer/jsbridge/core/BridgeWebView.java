// Stand-in for smallbuer jsbridge's BridgeWebView: a WebView whose pages can call native handlers registered with
// addHandlerLocal through window.WebViewJavascriptBridge.callHandler(name, data[, callback]). The page object is
// defined before the first javascript: URL the app runs; calls reach callHandler (a JavaScript interface), and a
// handler's answer goes back to the page's callback.
package com.smallbuer.jsbridge.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class BridgeWebView extends WebView {

    private static final String NATIVE = "WebViewJavascriptBridgeNative";
    private static final String BRIDGE_SCRIPT = "javascript:(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},next=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id='';if(callback){id='cb'+(next++);callbacks[id]=callback;}"
            + NATIVE + ".callHandler(name,typeof data==='string'?data:JSON.stringify(data),id);},"
            + "_respond:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb){cb(data);}}};})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean bridgeDefined;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, NATIVE);
    }

    public void addHandlerLocal(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    @Override
    public void loadUrl(String url) {
        if (url.startsWith("javascript:") && !bridgeDefined) {
            bridgeDefined = true;
            super.loadUrl(BRIDGE_SCRIPT);
        }
        super.loadUrl(url);
    }

    /** A page's call: runs the named handler on the main thread; its answer goes to the page's callback. */
    @JavascriptInterface
    public void callHandler(final String handlerName, final String data, final String callbackId) {
        mainHandler.post(() -> {
            BridgeHandler handler = handlers.get(handlerName);
            if (handler == null) {
                return;
            }
            handler.handler(getContext(), data, response -> {
                if (callbackId != null && !callbackId.isEmpty()) {
                    evaluateJavascript("window.WebViewJavascriptBridge._respond(" + JSONObject.quote(callbackId) + ","
                            + JSONObject.quote(response) + ");", null);
                }
            });
        });
    }
}
