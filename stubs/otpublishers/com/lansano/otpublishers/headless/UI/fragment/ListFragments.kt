// Stand-ins for the consent SDK's VendorListFragment and SdkListFragment (the SDK is an outside
// library no registry serves): sheets listing the vendors and the SDKs stored with the consent data.
package com.lansano.otpublishers.headless.UI.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.EventData
import com.lansano.otpublishers.headless.Internal.Event.EventHandler
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.PCActionListener
import com.lansano.otpublishers.headless.UI.adapter.VendorListListener
import org.json.JSONObject

/** A sheet with one line per name. */
abstract class NameListFragment : BottomSheetDialogFragment() {
    @set:JvmName("assignOtPublishersHeadlessSDK")
    var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null

    fun setOtPublishersHeadlessSDK(sdk: OTPublishersHeadlessSDK) {
        otPublishersHeadlessSDK = sdk
    }

    abstract fun names(data: JSONObject): List<String>

    abstract val dataKey: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val stored = PreferencesFactory(ctx, ".OT_CMP_DEFAULT_USER").preferences.getString(dataKey, null)
        val list = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        names(JSONObject(stored ?: "{}")).forEach { name -> list.addView(TextView(ctx).apply { text = name }) }
        return list
    }
}

class VendorListFragment : NameListFragment() {
    @set:JvmName("assignListener")
    var listener: VendorListListener? = null

    fun setListener(listener: VendorListListener?) {
        this.listener = listener
    }
    private var eventHandler: EventHandler? = null

    override val dataKey = "OT_CMP_ACTIVE_GENERAL_VL"

    override fun names(data: JSONObject): List<String> =
        data.keys().asSequence().map { data.optJSONObject(it)?.optString("name") ?: it }.toList()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        eventHandler?.dispatch(EventData(13))
        listener?.refreshVendorAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance(eventHandler: EventHandler?, configuration: OTConfiguration?): VendorListFragment =
            VendorListFragment().apply { this.eventHandler = eventHandler }
    }
}

class SdkListFragment : NameListFragment() {
    var otConfiguration: OTConfiguration? = null
    var otConfig: OTConfiguration?
        get() = otConfiguration
        set(value) { otConfiguration = value }

    @set:JvmName("assignListener")
    var listener: PCActionListener? = null

    fun setListener(listener: PCActionListener?) {
        this.listener = listener
    }

    override val dataKey = "OT_CMP_SDKS_ID_NAME_MAP"

    /** The SDKs of the categories passed as "[C0002, C0004]" (all categories when none). */
    override fun names(data: JSONObject): List<String> {
        val groups = arguments?.getString("OT_GROUP_ID_LIST").orEmpty()
            .trim('[', ']').split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val sdkGroups = JSONObject(
            PreferencesFactory(requireContext(), ".OT_CMP_DEFAULT_USER").preferences
                .getString("OT_CMP_INTERNAL_SDK_GROUP_MAP", null) ?: "{}"
        )
        val ids = sdkGroups.keys().asSequence().filter { groups.isEmpty() || it in groups }
            .flatMap { group -> sdkGroups.optJSONArray(group)?.let { a -> (0 until a.length()).map { a.optString(it) } }.orEmpty() }
        return ids.distinct().map { data.optString(it, it) }.toList()
    }
}
