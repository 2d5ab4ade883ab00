// Stand-in for the consent SDK's entry point (the SDK is an outside library no registry serves).
// startSDK answers from the local configuration file res/raw/ot_sdk_config.json instead of the
// SDK's web site; consent per category is kept in the SDK's SharedPreferences file.
package com.lansano.otpublishers.headless.Public;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lansano.otpublishers.headless.Internal.Event.EventData;
import com.lansano.otpublishers.headless.Internal.Event.EventHandler;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.lansano.otpublishers.headless.R;
import com.lansano.otpublishers.headless.cmp.CmpConfig;
import com.lansano.otpublishers.headless.cmp.ConsentDataStore;
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PreferenceCenterFragment;
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus;
import com.lansano.otpublishers.headless.gcm.consent.OTGoogleConsentModeData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OTPublishersHeadlessSDK {
    public static final String PREFERENCES = "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER";
    public static final String CONSENT_UPDATED = "OTConsentUpdated";
    public static final String PREFERENCE_CENTER_TAG = "OT_PC";

    private static OTEventListener eventListener;

    private final Context context;
    private final Map<String, Integer> pendingConsent = new HashMap<>();
    private final Map<String, Integer> pendingLegitInterest = new HashMap<>();
    private final Map<String, Integer> pendingSdkConsent = new HashMap<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        CmpConfig.setContext(this.context);
    }

    /** The listener that the consent UI reports its events to (one per process, the last one set). */
    public static OTEventListener getEventListener() {
        return eventListener;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Loads the consent configuration from the local data file, stores the preference center data and
     * its categories, seeds each category's default status on the first start, and answers the callback
     * on the main thread.
     */
    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params,
                         boolean loadOffline, OTCallback callback) {
        OTResponse response;
        try (InputStream in = context.getResources().openRawResource(R.raw.ot_sdk_config)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            JSONObject config = new JSONObject(text);
            JSONArray groups = config.getJSONObject("pcUIData").getJSONObject("purposeTree").getJSONArray("purposes");
            SharedPreferences prefs = prefs();
            JSONObject savedLi = new JSONObject(prefs.getString("OT_CMP_LI_STATUS_MAP", "{}"));
            new ConsentDataStore(context).savePurposeTree(text);
            JSONObject statuses = savedStatuses();
            JSONObject li = new JSONObject(prefs.getString("OT_CMP_LI_STATUS_MAP", "{}"));
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                String id = group.getString("groupId");
                if (!statuses.has(id) || group.optBoolean("alwaysActive")) statuses.put(id, group.optInt("status", 0));
                if (savedLi.has(id)) li.put(id, savedLi.getInt(id));
            }
            boolean consented = !prefs.getString("OT_CMP_LAST_CONSENTED_DATE", "").isEmpty();
            SharedPreferences.Editor editor = prefs.edit()
                    .putString("OT_CMP_PC_DATA", text)
                    .putString("OT_CMP_BANNER_DATA", text)
                    .putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
                    .putString("OT_CMP_CONSENT_STATUS_MAP", statuses.toString())
                    .putString("OT_CMP_LI_STATUS_MAP", li.toString())
                    .putBoolean("OT_CMP_SHOW_BANNER", config.optBoolean("showBanner", true) && !consented)
                    .putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis());
            if (prefs.getString("OT_ACTIVE_PROFILE_ID", "").isEmpty()) {
                editor.putString("OT_ACTIVE_PROFILE_ID", UUID.randomUUID().toString());
            }
            if (params != null && params.getOTCountryCode() != null) {
                editor.putString("OT_CMP_COUNTRY_CODE", params.getOTCountryCode());
            }
            editor.putBoolean("OT_CMP_OFFLINE_MODE", loadOffline);
            editor.putString("OT_CMP_LANGUAGE", languageCode).apply();
            response = new OTResponse("OT_SUCCESS", 200, "Consent data loaded for " + domainId, text);
        } catch (Exception e) {
            response = new OTResponse("OT_ERROR", 500, "Consent data could not be loaded: " + e.getMessage(), "");
        }
        if (callback == null) return;
        final OTResponse result = response;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.getResponseCode() == 200) callback.onSuccess(result);
            else callback.onFailure(result);
        });
    }

    /** True once the data is loaded and the user has not given consent yet. */
    public boolean shouldShowBanner() {
        return prefs().getBoolean("OT_CMP_SHOW_BANNER", false);
    }

    /**
     * Shows the consent UI when consent is still needed: the preference center with its categories
     * (the SDK's own mobile banner is not part of the tree), reporting onShowBanner.
     */
    public void setupUI(FragmentActivity activity, int uiType) {
        if (!shouldShowBanner()) return;
        EventData shown = new EventData(1);
        shown.setDisplayReason(new ConsentDataStore(context).getDisplayReason(context, true));
        showPreferenceCenter(activity, shown);
    }

    /** Opens the preference center, reporting onShowPreferenceCenter. */
    public void showPreferenceCenterUI(FragmentActivity activity) {
        EventData shown = new EventData(5);
        shown.setDisplayReason(new OTUIDisplayReason(201, OTUIDisplayReason.getResponseMessage(201)));
        showPreferenceCenter(activity, shown);
    }

    private void showPreferenceCenter(FragmentActivity activity, EventData shown) {
        if (activity.getSupportFragmentManager().findFragmentByTag(PREFERENCE_CENTER_TAG) != null) return;
        PreferenceCenterFragment fragment = new PreferenceCenterFragment();
        fragment.setOtPublishersHeadlessSDK(this);
        fragment.show(activity.getSupportFragmentManager(), PREFERENCE_CENTER_TAG);
        new EventHandler().dispatch(shown);
    }

    public void addEventListener(OTEventListener listener) {
        eventListener = listener;
    }

    private JSONObject savedStatuses() {
        try {
            return new JSONObject(prefs().getString("OT_CMP_CONSENT_STATUS_MAP", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** 1 consented, 0 refused, -1 unknown category or data not loaded. */
    public int getConsentStatusForGroupId(String groupId) {
        return savedStatuses().optInt(groupId, -1);
    }

    public int getPurposeConsentLocal(String groupId) {
        Integer pending = pendingConsent.get(groupId);
        return pending != null ? pending : getConsentStatusForGroupId(groupId);
    }

    public int getPurposeLegitInterestLocal(String groupId) {
        Integer pending = pendingLegitInterest.get(groupId);
        if (pending != null) return pending;
        try {
            return new JSONObject(prefs().getString("OT_CMP_LI_STATUS_MAP", "{}")).optInt(groupId, -1);
        } catch (JSONException e) {
            return -1;
        }
    }

    /** Changes a category's consent locally; saveConsent stores it. Always-active categories stay on. */
    public void updatePurposeConsent(String groupId, boolean consent) {
        JSONObject group = group(groupId);
        if (group != null && group.optBoolean("alwaysActive")) return;
        pendingConsent.put(groupId, consent ? 1 : 0);
    }

    /** Changes one SDK's consent locally; saveConsent stores it with the categories. */
    public void updateSDKConsentStatus(String sdkId, boolean consent) {
        pendingSdkConsent.put(sdkId, consent ? 1 : 0);
    }

    public void updatePurposeLegitInterest(String groupId, boolean legitInterest) {
        pendingLegitInterest.put(groupId, legitInterest ? 1 : 0);
    }

    /** Drops the local changes not yet saved. */
    public void resetUpdatedConsent() {
        pendingConsent.clear();
        pendingLegitInterest.clear();
        pendingSdkConsent.clear();
    }

    /** Re-reads the stored statuses, dropping local changes, after the vendor data was stored again. */
    public void reInitVendorArray() {
        resetUpdatedConsent();
    }

    /** Re-reads the stored statuses, dropping local changes, after the consent data was stored again. */
    public void reInitiateLocalVariable() {
        resetUpdatedConsent();
    }

    public String getCurrentActiveProfile() {
        return prefs().getString("OT_ACTIVE_PROFILE_ID", "");
    }

    private JSONArray groups() {
        try {
            return new JSONArray(prefs().getString("OT_CMP_PC_GROUPS", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private JSONObject group(String groupId) {
        JSONArray groups = groups();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            if (group != null && groupId.equals(group.optString("groupId"))) return group;
        }
        return null;
    }

    /**
     * Stores the consent for the given interaction: "Allow All" grants every category, "Reject All"
     * refuses every category that is not always active, any other interaction stores the local changes.
     * Then the banner is no longer needed and the "OTConsentUpdated" broadcast is sent.
     */
    public void saveConsent(String interactionType) {
        String type = interactionType == null ? "" : interactionType;
        JSONObject statuses = savedStatuses();
        JSONArray groups = groups();
        try {
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                String id = group.getString("groupId");
                if (group.optBoolean("alwaysActive")) statuses.put(id, 1);
                else if (type.endsWith("Allow All")) statuses.put(id, 1);
                else if (type.endsWith("Reject All")) statuses.put(id, 0);
                else if (pendingConsent.containsKey(id)) statuses.put(id, pendingConsent.get(id));
            }
            JSONObject li = new JSONObject(prefs().getString("OT_CMP_LI_STATUS_MAP", "{}"));
            for (Map.Entry<String, Integer> e : pendingLegitInterest.entrySet()) li.put(e.getKey(), e.getValue());
            JSONObject sdks = new JSONObject(prefs().getString("OT_CMP_SDK_IDS", "{}"));
            for (Map.Entry<String, Integer> e : pendingSdkConsent.entrySet()) sdks.put(e.getKey(), e.getValue());
            prefs().edit()
                    .putString("OT_CMP_CONSENT_STATUS_MAP", statuses.toString())
                    .putString("OT_CMP_LI_STATUS_MAP", li.toString())
                    .putString("OT_CMP_SDK_IDS", sdks.toString())
                    .putString("OT_CMP_LAST_CONSENTED_DATE", String.valueOf(System.currentTimeMillis()))
                    .putString("OT_CMP_LAST_INTERACTION_TYPE", type)
                    .putBoolean("OT_CMP_SHOW_BANNER", false)
                    .commit();
        } catch (JSONException e) {
            return;
        }
        resetUpdatedConsent();
        context.sendBroadcast(new Intent(CONSENT_UPDATED).setPackage(context.getPackageName()));
    }

    private OTGCMConsentStatus gcmStatus(JSONObject mapping, String consentType) {
        String groupId = mapping.optString(consentType, "");
        int status = groupId.isEmpty() ? -1 : getConsentStatusForGroupId(groupId);
        return status == 1 ? OTGCMConsentStatus.GRANTED : status == 0 ? OTGCMConsentStatus.DENIED : OTGCMConsentStatus.UNKNOWN;
    }

    /** Google consent mode, each type following the category the configuration maps it to. */
    public OTGoogleConsentModeData getOTGoogleConsentModeData() {
        JSONObject mapping;
        try {
            mapping = new JSONObject(prefs().getString("OT_CMP_PC_DATA", "{}")).optJSONObject("googleConsentMode");
        } catch (JSONException e) {
            mapping = null;
        }
        if (mapping == null) mapping = new JSONObject();
        return new OTGoogleConsentModeData(new OTGoogleConsentModeData.ConsentType(
                gcmStatus(mapping, "analytics_storage"), gcmStatus(mapping, "ad_storage"),
                gcmStatus(mapping, "ad_user_data"), gcmStatus(mapping, "ad_personalization")));
    }
}
