/*
 * Shows a list of Gender values as spinner rows. Each row is a data-binding layout whose text is
 * the gender's upper-case label, picked by its numeric value, and a value outside 0 to 4 gives an
 * empty label. getItem returns the Gender itself and the item id is its position.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.databinding.DataBindingUtil

import com.dorritor.circle.R
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.databinding.ItemVeldenixResultSpinnerBinding

class SpinnerAdapter(val list: List<Gender>, val ctx: Context) : BaseAdapter() {

    /**
     * convertView is ignored, so every call inflates a new row, and this holds for the dropdown
     * too, since BaseAdapter's getDropDownView calls getView by default.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: ItemVeldenixResultSpinnerBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(ctx),
                R.layout.item_veldenix_result_spinner,
                parent,
                false
            )
        val c = binding.content.context
        if (c != null) {
            // Gender value: 0 all, 1 men, 2 women, 3 kids, 4 baby
            val s =
                when (list[position].value) {
                    0 -> c.resources.getString(R.string.shared_option_all_caps)
                    1 -> c.resources.getString(R.string.shared_option_men_caps)
                    2 -> c.resources.getString(R.string.shared_option_women_caps)
                    3 -> c.resources.getString(R.string.shared_option_kids_caps)
                    4 -> c.resources.getString(R.string.shared_option_baby_caps)
                    else -> ""
                }
            binding.content.text = s
        }
        return binding.root
    }

    override fun getItem(position: Int): Gender {
        return list[position]
    }

    /**
     * Ids follow the position, so they change if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }

}
