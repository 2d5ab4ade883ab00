/*
 * Feeds a spinner with gender rows, each inflated from a data-bound layout and captioned by the
 * gender's numeric value; item ids are simply positions.
 */
package veldenix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.SubtitleTextBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.Gender

class GenderSpinnerAdapter(
    private val list: List<Gender>,
    private val ctx: Context
) : BaseAdapter() {

    override fun getItem(position: Int): Gender {
        return list[position]
    }

    /**
     * Ids equal positions, so an item's id follows its place in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call, parented to the spinner for layout params but not
        // attached, since the adapter view adds the returned root itself.
        val layoutInflater = LayoutInflater.from(ctx)
        val binding =
            DataBindingUtil.inflate<SubtitleTextBinding>(
                layoutInflater,
                R.layout.item_veldenix_result_spinner,
                parent, false)

        val textView = binding.subtitleView
        // If the view has no context, the caption is left as the layout set it.
        textView.context?.let {
            // Gender value -> caption: 0 all, 1 men, 2 women, 3 kids, 4 baby
            val text =
                with(list[position].value) {
                    // Any other value, such as 5 or -1, yields an empty caption.
                    when (this) {
                        0 -> it.resources.getString(R.string.shared_option_all_caps)
                        1 -> it.resources.getString(R.string.shared_option_men_caps)
                        2 -> it.resources.getString(R.string.shared_option_women_caps)
                        3 -> it.resources.getString(R.string.shared_option_kids_caps)
                        4 -> it.resources.getString(R.string.shared_option_baby_caps)
                        else -> ""
                    }
                }
            textView.text = text
        }
        return binding.root
    }
}
