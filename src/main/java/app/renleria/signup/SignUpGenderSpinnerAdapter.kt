/*
 * Supplies a fixed list of gender choices to a Spinner. Dropdown rows are inflated anew for every
 * position, ignoring convertView, and are labeled from each entry's string resource id. The closed
 * spinner view uses a separate layout and takes no text from the list here. Registered observers
 * are not kept, so the adapter never signals changes to the list.
 */
package app.renleria.signup

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.CaptionBinding2
import app.databinding.SingleTextBinding7
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.SignUpUserGender

class SignUpGenderSpinnerAdapter(private var context: Context, private var list: List<SignUpUserGender>) : SpinnerAdapter {

    override fun getCount(): Int {
        return list.count()
    }

    /**
     * This returns false whatever the count is.
     */
    override fun isEmpty(): Boolean {
        return false
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate(inflater, R.layout.item_sign_up_gender, parent, false) as SingleTextBinding7

        // titleResourceId is narrowed with toInt, so it must hold a valid string resource id
        // within Int range.
        view.label.text = context.resources.getString(list[position].titleResourceId.toInt())

        return view.root
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    /**
     * Ids are just positions, which matches hasStableIds returning false.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Nothing from the list is bound here; the view is only inflated.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate(inflater, R.layout.item_sign_up_gender_show, parent, false) as CaptionBinding2

        return view.root
    }

    override fun getItemViewType(position: Int): Int {
        // Both layouts share one view type, so index 0 (below getViewTypeCount) is returned for
        // every position.
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }
}
