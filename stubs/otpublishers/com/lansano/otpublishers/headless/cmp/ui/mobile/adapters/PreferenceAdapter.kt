// Stand-in for the consent SDK's PreferenceAdapter (the SDK is an outside library no registry serves):
// the preference center's list of categories, each with its consent switch.
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Event.EventData
import com.lansano.otpublishers.headless.Internal.Event.EventHandler
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.PCActionListener
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPageData
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PcDetailsFragment
import org.json.JSONArray
import org.json.JSONObject

class PreferenceAdapter(
    val context: Context,
    private val sdk: OTPublishersHeadlessSDK,
    private val eventHandler: EventHandler?,
    private val actionListener: PCActionListener,
    private val configuration: OTConfiguration?,
    var groupList: JSONArray,
    private val pageData: ConsentPageData
) : RecyclerView.Adapter<PreferenceAdapter.GroupHolder>(), PCActionListener {

    class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.group_name)
        val description: TextView = view.findViewById(R.id.group_description)
        val alwaysActive: TextView = view.findViewById(R.id.group_always_active)
        val toggle: SwitchCompat = view.findViewById(R.id.group_toggle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_pc_group_item, parent, false))

    override fun getItemCount() = groupList.length()

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val group = groupList.getJSONObject(position)
        val groupId = group.getString("groupId")
        val property = pageData.pcUIProperty
        holder.name.text = group.optString("groupName")
        holder.description.text = group.optString("description")
        val alwaysActive = group.optBoolean("alwaysActive")
        holder.alwaysActive.visibility = if (alwaysActive) View.VISIBLE else View.GONE
        holder.alwaysActive.text = property.alwaysActiveTextProperty.text
        holder.toggle.visibility = if (alwaysActive) View.GONE else View.VISIBLE
        holder.toggle.setOnCheckedChangeListener(null)
        holder.toggle.isChecked = sdk.getPurposeConsentLocal(groupId) == 1
        holder.toggle.thumbTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(ColorUtils.parseColor(Color.BLUE, property.toggleOnColor), ColorUtils.parseColor(Color.GRAY, property.toggleOffColor))
        )
        holder.toggle.setOnCheckedChangeListener { _, checked ->
            sdk.updatePurposeConsent(groupId, checked)
            UIHelper.sendEvent(EventData(7).apply { b = groupId; c = if (checked) 1 else 0 }, eventHandler)
        }
        holder.itemView.setOnClickListener { showDetails(group, position) }
    }

    /** Opens the category's detail page over the preference center. */
    private fun showDetails(group: JSONObject, position: Int) {
        val activity = context as? FragmentActivity ?: return
        val details = PcDetailsFragment.newInstance(eventHandler, configuration, pageData)
        details.arguments?.putString("SUBGROUP_ARRAY", group.toString())
        details.arguments?.putInt("PARENT_POSITION", position)
        details.setOtPublishersHeadlessSDK(sdk)
        details.setListener(this)
        MobileDataUtils.replaceFragmentActivityInstance(activity, details, "OT_PC_DETAILS")
    }

    /** 1: consent saved on the detail page, close the preference center; else show the choices again. */
    override fun onSelectionChanged(position: Int) {
        if (position == 1) actionListener.onActionResult(1) else notifyDataSetChanged()
    }

    companion object {
        /** The preference center data the list was made from. */
        private var pcData: JSONObject = JSONObject()

        @JvmStatic
        fun setPcData(data: JSONObject) {
            pcData = data
        }
    }
}
