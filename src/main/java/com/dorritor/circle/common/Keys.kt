/*
 * Groups string keys under nested objects: a URI query parameter name, push notification payload
 * fields and event codes, and a JavaScript snippet for a WebView bridge.
 */
package com.dorritor.circle.common

object Keys {
    object UriParameter {
        const val HASH_TAG = "hashtag"
    }

    /**
     * Event codes are strings, so a payload value must be compared as text, e.g. "17" rather than
     * 17.
     */
    object PushNotification {
        const val CATEGORY = "category"
        const val EXTRAS = "extras"
        const val APP_DEST = "app_dest"
        const val NEWS = "news"
        const val WEB_VIEW = "webview"
        const val ID_DIRECT_MESSAGE = "id_direct_message"
        const val ID_ANNOUNCEMENT = "id_announcement"

        // event code
        const val POST_VISIBLE = "1"
        const val NEW_FOLLOWERS = "2" // フォロー
        const val LIKES = "3" // ライク
        const val COMMENTS = "4" // コメント
        const val COMMENT_MENTIONS = "5" // メンション
        const val DIRECT_MESSAGE = "6" // メッセージ受信
        const val FOLLOWING_USER_POST_OUTFIT = "8" // フォローしている人が投稿する
        const val SUGGEST_HASHTAG_UPDATE = "9" // 提案ハッシュタグ修正
        const val OOTD = "17" // 今日の服装オススメ
    }

    object JSBridgeConstants {
        /**
         * Wraps XMLHttpRequest.send so that each load or error on a response URL containing the
         * text '%@' calls the bridge handler 'interceptResponse' with the status code, plus the
         * parsed body when it is a JSON object.
         */
        const val JS_SCRIPT = "(function(){var intercept=function(urlString,callback){if(urlString&&urlString.indexOf('%@')!=-1){callback();}};var messageHandler=function(statusCode,obj){ window.WebViewJavascriptBridge.callHandler('interceptResponse',{statusCode:statusCode,response:obj});};var oldSend=XMLHttpRequest.prototype.send;XMLHttpRequest.prototype.send=function(){oldSend.apply(this,arguments);var that=this;that.addEventListener('load',function(){intercept(that.responseURL,function(){if(that.responseText){var obj;try{obj=JSON.parse(that.responseText);}catch(e){}if(typeof obj==='object'){messageHandler(that.status,obj);return;}}\n" +
                "messageHandler(that.status);});});that.addEventListener('error',function(){intercept(that.responseURL,function(){messageHandler(that.status);});});};})();"
    }
}
