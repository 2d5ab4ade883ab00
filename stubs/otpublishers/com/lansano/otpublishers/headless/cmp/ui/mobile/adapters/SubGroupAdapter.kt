// Stand-in for the consent SDK's SubGroupAdapter (the SDK is an outside library no registry serves):
// the sub-categories of a category's detail page, each with its consent switch.
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.PCActionListener
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPageData
import org.json.JSONObject

class SubGroupAdapter(
    private val listener: PCActionListener,
    private val context: Context,
    private val parentPosition: Int,
    private val configuration: OTConfiguration?,
    private val pageData: ConsentPageData,
    private val sdk: OTPublishersHeadlessSDK,
    private val group: JSONObject
) : RecyclerView.Adapter<PreferenceAdapter.GroupHolder>() {

    private val children get() = group.optJSONArray("children")

    override fun getItemCount() = children?.length() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PreferenceAdapter.GroupHolder(LayoutInflater.from(parent.context).inflate(R.layout.ot_pc_group_item, parent, false))

    override fun onBindViewHolder(holder: PreferenceAdapter.GroupHolder, position: Int) {
        val child = children!!.getJSONObject(position)
        val id = child.optString("groupId")
        holder.name.text = child.optString("groupName")
        holder.description.text = child.optString("description")
        holder.alwaysActive.visibility = View.GONE
        holder.toggle.setOnCheckedChangeListener(null)
        holder.toggle.isChecked = sdk.getPurposeConsentLocal(id) == 1
        holder.toggle.setOnCheckedChangeListener { _, checked ->
            sdk.updatePurposeConsent(id, checked)
            listener.onDataChanged()
        }
    }
}
