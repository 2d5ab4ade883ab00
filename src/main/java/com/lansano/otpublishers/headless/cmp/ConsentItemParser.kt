package com.lansano.otpublishers.headless.cmp

import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPurposeModel

import org.json.JSONObject

/**
 * Extension function to extract and map data from a JSONObject into a `ConsentPurposeModel`.
 * This handles extracting IAB, ID, consent status, and other relevant details for building UI components.
 *
 * @return A ConsentPurposeModel with parsed data
 */
internal fun JSONObject.parseDataModel(): ConsentPurposeModel {
    // A consentToggleStatus of 1 (on) or 2 (always active) means consent given; a missing key
    // reads as 0.
    val isConsentGiven = optInt("consentToggleStatus").let { it == 1 || it == 2 }
    val isIabPurpose = optBoolean("isIabPurpose")
    val isLegalDescriptionType = optString("descriptionLegal", "").isNotEmpty()
    val descriptionType = if (isLegalDescriptionType) "legal" else "user_friendly"
    val groupId = optString("groupId")
    val hasNestedGroups = !JsonUtils.isNullOrEmpty(optJSONArray("children"))
    // A missing status reads as 0, so only explicit negative values hide the toggle.
    val hasConsentToggle = optInt("consentToggleStatus") > -1
    val showLegitIntOption = optInt("legIntStatus") > -1
    // The link shows when this group, or any child, has first-party cookies and showSDKListLink
    // set.
    val showSdkListLink = (!JsonUtils.isNullOrEmpty(optJSONArray("firstPartyCookies"))
            && optBoolean("showSDKListLink")) || (optJSONArray("children")?.let {
        (0 until it.length()).any { index ->
            val child = it.getJSONObject(index)
            !JsonUtils.isNullOrEmpty(child.optJSONArray("firstPartyCookies"))
                    && child.optBoolean("showSDKListLink")
        }
    } ?: false)
    val purposeId = optString("purposeId")
    val type = optString("type")
    val hasIabIllustrations = !JsonUtils.isNullOrEmpty(optJSONArray("iabIllustrations"))
    val hasFirstPartyCookies = !JsonUtils.isNullOrEmpty(optJSONArray("firstPartyCookies"))

    return ConsentPurposeModel(
        isConsentGiven = isConsentGiven,
        descriptionType = descriptionType,
        hasLegitInt = showLegitIntOption,
        isHost = hasConsentToggle,
        hasNestedGroups = hasNestedGroups,
        isIabPurpose = isIabPurpose,
        groupId = groupId,
        showSdkListLink = showSdkListLink,
        purposeId = purposeId,
        type = type,
        hasIabIllustrations = hasIabIllustrations,
        hasFirstPartyCookies = hasFirstPartyCookies
    )
}
