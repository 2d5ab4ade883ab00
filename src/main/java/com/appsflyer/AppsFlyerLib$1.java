/*
 * Callback that merges attribution parameters into a shared map, saves the map as JSON under
 * "deeplinkAttribution" while the weakly held context survives, and then hands the map on. On
 * failure, and only when the static listener is set, it saves the map unchanged and passes the
 * error string to that listener.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$1 implements p.a_2 {
    private AppsFlyerLib ˏ;
    private Map ॱ;
    private WeakReference ˊ;

    AppsFlyerLib$1(AppsFlyerLib appsFlyerLib, Map map, WeakReference weakReference) {
        this.ˏ = appsFlyerLib;
        this.ॱ = map;
        this.ˊ = weakReference;
    }

    @Override
    public final void ˋ(String str) {
        if (AppsFlyerLib.ͺ != null) {
            ˋ(this.ॱ);
            AppsFlyerLib.ͺ.onAttributionFailure(str);
        }
    }

    @Override
    public final void ˎ(Map<String, String> map) {
        // Incoming entries overwrite same-named keys in the map the constructor received, so the
        // caller's own map object changes too.
        for (String str : map.keySet()) {
            this.ॱ.put(str, map.get(str));
        }
        ˋ(this.ॱ);
        AppsFlyerLib.access$2100(this.ॱ);
    }

    // Stores the deeplink attribution data as JSON while the context is still alive
    private void ˋ(Map<String, String> map) {
        if (this.ˊ.get() != null) {
            String jSONObject = new JSONObject(map).toString();
            AppsFlyerLib.access$1700((Context) this.ˊ.get(), "deeplinkAttribution", jSONObject);
        }
    }
}
