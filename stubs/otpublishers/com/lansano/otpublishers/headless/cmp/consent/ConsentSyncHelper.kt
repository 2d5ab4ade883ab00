// Stand-in for the consent SDK's ConsentSyncHelper (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.cmp.consent

import android.content.Context
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONArray

class ConsentSyncHelper(private val context: Context) {
    /** Gives every sub-category the parent's consent (or legitimate interest) choice. */
    fun updateChildConsents(children: JSONArray, checked: Boolean, legitInterest: Boolean, sdk: OTPublishersHeadlessSDK) {
        for (i in 0 until children.length()) {
            val child = children.optJSONObject(i) ?: continue
            val id = child.optString("groupId")
            if (legitInterest) sdk.updatePurposeLegitInterest(id, checked) else sdk.updatePurposeConsent(id, checked)
        }
    }
}
