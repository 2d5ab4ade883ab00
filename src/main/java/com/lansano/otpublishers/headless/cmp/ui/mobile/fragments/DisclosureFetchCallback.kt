/*
 * Fills a VendorDetailFragment's disclosure and domain lists once a vendor's disclosure JSON
 * arrives. It reads the fragment's views, its detailsUIProperty, otConfig, consentUrlModel and
 * fragmentContext, so those views must exist before the callback fires. The disclosure JSON and
 * the stored vendorData are both passed to the adapter.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.DomainUsedAdapter
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.VendorDisclosureAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DisclosureFetchCallback(
    val vendorFragment: VendorDetailFragment,
    val vendorData: JSONObject
) {

    /**
     * A null disclosure is only logged and leaves the fragment's views as they are.
     */
    fun onDisclosureFetched(disclosure: JSONObject?) {
        OTLogger.a("VendorDetail", "onDisclosureFetched: $disclosure")
        disclosure?.let {
            showVendorDisclosureDetails(it)
        }
    }

    private fun showVendorDisclosureDetails(vendorDisclosureJson: JSONObject) {
        // Nothing is shown or hidden when the fragment has no detailsUIProperty, since both
        // adapters need it.
        vendorFragment.detailsUIProperty?.let { detailsProperties ->
            val disclosureAdapter = VendorDisclosureAdapter(
                vendorDisclosureJson,
                detailsProperties,
                vendorData,
                vendorFragment.otConfig,
                vendorFragment.consentUrlModel
            )
            // getJSONArray throws JSONException when a key holds a non-array value; visibility
            // changes made before the throw are kept, and the rest is skipped.
            try {
                if (JsonUtils.isNullOrEmpty(vendorDisclosureJson)) {
                    vendorFragment.disclosureLyt.visibility = View.GONE
                }
                // A non-empty JSON without a non-empty "disclosures" array leaves disclosureLyt's
                // visibility unchanged rather than hiding it; the domains block below may still
                // show it.
                if (!JsonUtils.isNullOrEmpty(vendorDisclosureJson) &&
                    vendorDisclosureJson.has("disclosures") &&
                    vendorDisclosureJson.getJSONArray("disclosures").length() > 0
                ) {
                    vendorFragment.disclosureLyt.visibility = View.VISIBLE
                    vendorFragment.disclosureLabel.visibility = View.VISIBLE
                    vendorFragment.disclosureRv.layoutManager =
                        LinearLayoutManager(vendorFragment.fragmentContext)
                    vendorFragment.disclosureRv.adapter = disclosureAdapter
                }

                // A missing "domains" key and an empty array both give null, so {"domains": []}
                // takes the else branch and hides the title.
                val domainListToOptOut = (if (vendorDisclosureJson.has("domains"))
                    vendorDisclosureJson.getJSONArray("domains") else JSONArray())
                    .takeIf { it.length() > 0 }

                if (domainListToOptOut != null) {
                    vendorFragment.disclosureLyt.visibility = View.VISIBLE
                    vendorFragment.domainUsedTitle.visibility = View.VISIBLE
                    vendorFragment.domainUsedTitle.text = vendorFragment.consentUrlModel?.getDomainUsedTitle()
                    ViewCompat.setAccessibilityHeading(vendorFragment.domainUsedTitle, true)
                    // With no consentUrlModel, domainAdapter is null and the list gets no adapter,
                    // although the title is still shown.
                    val domainAdapter = vendorFragment.consentUrlModel?.let {
                        DomainUsedAdapter(
                            domainListToOptOut,
                            it,
                            detailsProperties,
                            vendorFragment.otConfig
                        )
                    }
                    vendorFragment.domainUsedRv.layoutManager = LinearLayoutManager(vendorFragment.fragmentContext)
                    vendorFragment.domainUsedRv.adapter = domainAdapter
                } else {
                    vendorFragment.domainUsedTitle.visibility = View.GONE
                    OTLogger.a("VendorDetail", "empty domains for vendor id ${vendorFragment.vendorId}")
                }
            } catch (e: JSONException) {
                OTLogger.c("VendorDetail", "showVendorDisclosureDetails: $e")
            }
        }
    }

}
