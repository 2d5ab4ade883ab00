/*
 * Supplies SignUpUserGender entries to a Spinner. The closed spinner shows one fixed layout with
 * nothing bound to it, while each drop-down row gets its label from that entry's string resource.
 * Items are read by position from the list given at construction.
 */
package signupgender

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.ItemSignUpGenderBinding
import app.databinding.ItemSignUpGenderShowBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.SignUpUserGender

class SignUpGenderSpinnerAdapter(
        private var context: Context,
        private var list: List<SignUpUserGender>) : SpinnerAdapter {

    /**
     * Observers are dropped, so no data set change is ever reported to the spinner.
     */
    override fun registerDataSetObserver(observer: DataSetObserver?) {}

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {}

    override fun getCount(): Int {
        return list.size
    }

    /**
     * A position outside 0 until getCount throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * convertView is ignored and a new binding is inflated on each call, so the closed view looks
     * the same for every selected position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ItemSignUpGenderShowBinding>(LayoutInflater.from(parent.context), R.layout.item_sign_up_gender_show, parent, false)
        return binding.root
    }

    override fun getItemViewType(position: Int): Int {
        // A single view type must return a value below getViewTypeCount, so it is 0.
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Reports non-empty even when the list has no entries.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ItemSignUpGenderBinding>(LayoutInflater.from(parent.context), R.layout.item_sign_up_gender, parent, false)
        // titleResourceId is turned into an Int before the lookup, and getString throws
        // Resources.NotFoundException when no string has that id.
        binding.label.text = context.resources.getString(list[position].titleResourceId.toInt())
        return binding.root
    }
}
