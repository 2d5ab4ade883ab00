/*
 * Shows a list of values as dropdown rows in a RecyclerView and reports the tapped row's adapter
 * position through itemClick. The row text depends on type: gender items are string resource ids
 * looked up in the context, height items are numbers passed to formatHeight, and any other type
 * shows the item's toString().
 */
package com.dorritor.circle.ui.base.widget.customspinner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.R
import com.dorritor.circle.databinding.ItemDropDownBinding
import com.dorritor.circle.extension.fontKarlaRegular
import app.extensions.formatHeight
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import org.jetbrains.anko.textSizeDimen

class PopupSpinnerAdapter<T>(private val list: List<T>, var type: String, private val measurementSystem: Int, var itemClick: (Int) -> Unit) :
    RecyclerView.Adapter<PopupSpinnerAdapter.PopupSpinnerViewHolder>() {

    /**
     * Values that onBindViewHolder compares type against to choose how a row's text is built.
     */
    companion object {
        val FROM_GENDER = "from_gender"
        val FROM_HEIGHT = "from_height"
    }


    class PopupSpinnerViewHolder(var binding: ItemDropDownBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupSpinnerViewHolder {
        val binding: ItemDropDownBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_drop_down, parent, false
        )

        return PopupSpinnerViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: PopupSpinnerViewHolder, position: Int) {
        holder.binding.tvCommonDropTitle.apply {
            textSizeDimen = R.dimen.editProfileEditTextTextSize
            // Both gender and height modes call toInt() on this text, so their items must print as
            // integers or binding throws NumberFormatException.
            var item = list[holder.adapterPosition].toString()
            item = when (type) {
                FROM_GENDER -> {
                    // Gender items hold string resource ids
                    holder.binding.root.context?.getString(item.toInt()) ?: ""
                }
                FROM_HEIGHT -> {
                    // The first height row always shows empty text. From position 1 on, a null
                    // formatHeight result also gives empty text, while a missing context falls
                    // back to the raw number.
                    if (holder.adapterPosition == 0) {
                        ""
                    } else {
                        holder.binding.root.context?.let {
                            formatHeight(item.toInt(), measurementSystem, it.getString(MeasurementType.METRIC.unitNameRes)) ?: ""
                        } ?: item
                    }

                }
                else -> item
            }
            text = item
            fontKarlaRegular()
            // Stretches the row to the parent's width, and does nothing if the view has no layout
            // params yet.
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            setOnClickListener {
                itemClick(holder.adapterPosition)
            }
        }
    }
}
