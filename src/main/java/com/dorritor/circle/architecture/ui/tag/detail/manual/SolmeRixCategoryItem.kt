/*
 * Renders a list of S2SCategory values as tappable text chips in a FlexboxLayout and keeps their
 * styling in step with the view model's selected category. On the first bind the chips are
 * inflated and added. On later binds, once the layout holds at least as many children as the list
 * has entries, only their text appearance and selected state are refreshed. A tap hides the
 * keyboard, updates the view model's category and then reports the category through
 * onCategoryClicked.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import com.xwray.groupie.databinding.BindableItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.databinding.TagFlexboxBinding
import app.support.KeyboardUtils
import com.fastretailing.renleria.R
import com.google.android.flexbox.FlexboxLayout
import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel
import com.xwray.groupie.Item

class SolmeRixCategoryItem(
    val list: List<S2SCategory>,
    val viewModel: BaseSolmeRixViewModel,
    var defaultCategory: S2SCategory? = null,
    private val onCategoryClicked: (S2SCategory) -> Unit
) :
    BindableItem<TagFlexboxBinding>() {

    /**
     * Inflates one chip per entry, in list order, and gives each a text, a style and a click
     * listener.
     */
    private fun initView(context: Context, viewBinding: TagFlexboxBinding) {
        list.forEach {
            val textView = LayoutInflater.from(context)
                .inflate(R.layout.item_tag_item_detail_size, null) as? TextView
            textView?.apply {
                text = it.displayName
                setTextAppearance(textAppearance(it.displayName))
                // Chips are added only while the layout holds fewer children than the list has
                // entries, each with a small top and end margin.
                if (viewBinding.flexboxLayout.childCount < list.size) {
                    val layoutParams = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        0,
                        context.resources.getDimension(R.dimen.s_spacing).toInt(),
                        context.resources.getDimension(R.dimen.s_spacing).toInt(),
                        0
                    )
                    viewBinding.flexboxLayout.addView(this, layoutParams)
                }
                setOnClickListener { _ ->
                    KeyboardUtils.hideKeyboard(viewBinding.root)
                    // Tapping the default category clears the selection
                    if (defaultCategory?.displayName == it.displayName) {
                        viewModel.updateCategory(S2SCategory("", ""))
                    } else {
                        // categoryChanged is set only when a category other than the default is
                        // chosen.
                        viewModel.categoryChanged = true
                        viewModel.updateCategory(it)
                    }
                    // The callback runs in both branches, after the view model has been updated.
                    onCategoryClicked(it)
                }
            }
        }
    }

    private fun updateView(viewBinding: TagFlexboxBinding) {
        // Every child is cast to TextView, so this relies on the layout holding only the chips
        // added by initView.
        viewBinding.flexboxLayout.children.forEach {
            it as TextView
            it.setTextAppearance(it.textAppearance(it.text.toString()))
        }
    }

    override fun bind(viewBinding: TagFlexboxBinding, position: Int) {
        // Example: with three categories and an empty layout, 0 < 3, so initView adds three chips;
        // a later bind finds 3 children and only restyles them.
        if (viewBinding.flexboxLayout.childCount < list.size) {
            initView(viewBinding.root.context, viewBinding)
        } else {
            updateView(viewBinding)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_manual_tag_category_layout
    }

    /**
     * Compares the selected category's display name in the two items' view models, ignoring list
     * and defaultCategory; any other item type gives false.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other is SolmeRixCategoryItem) {
            val solmeRixModel = viewModel.solmeRixResult.value
            if (other.viewModel.solmeRixResult.value?.s2Category?.displayName == solmeRixModel?.s2Category?.displayName) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the style for a chip and also sets its isSelected flag as a side effect. A chip
     * matching the selected category or the default category is marked selected and gets the
     * primary style; every other chip is unselected and gets the secondary style.
     */
    private fun TextView.textAppearance(text: String): Int {
        val solmeRixModel = viewModel.solmeRixResult.value
        if (text == solmeRixModel?.s2Category?.displayName) {
            isSelected = true
            return R.style.TextAppearance_RenleRia_Body1_Midtones_Primary
        }
        if (text == defaultCategory?.displayName) {
            isSelected = true
            return R.style.TextAppearance_RenleRia_Body1_Midtones_Primary
        }
        isSelected = false
        return R.style.TextAppearance_RenleRia_Body1_Standard_Secondary
    }
}
