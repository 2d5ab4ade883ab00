/*
 * Draws a list of genders as tappable TextViews inside a flexbox and keeps their selected style in
 * step with the view model. The first bind inflates one view per gender, and later binds on a
 * filled container only restyle the existing views. A view counts as selected when its text
 * matches the localized name of either the view model's current gender or defaultGender. A tap
 * marks the gender as changed in the view model, hides the keyboard, stores the gender and reports
 * it to the callback.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import com.xwray.groupie.databinding.BindableItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.FlexboxBinding
import app.support.KeyboardUtils
import androidx.core.view.children
import com.fastretailing.renleria.R
import com.google.android.flexbox.FlexboxLayout
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel
import com.xwray.groupie.Item

class SolmeRixGenderItem(
    val list: List<OutfitGender>,
    val viewModel: BaseSolmeRixViewModel,
    var defaultGender: OutfitGender? = null,
    private val onGenderClicked: ((OutfitGender) -> Unit)
) : BindableItem<FlexboxBinding>(list.hashCode().toLong()) {

    /**
     * The selection is read once, when the item is built; hasSameContentAs compares these
     * snapshots, so only a new item with a different gender forces a rebind.
     */
    private val selectedGenderValue = viewModel.solmeRixResult.value?.gender?.value

    override fun getLayout(): Int {
        return R.layout.item_manual_tag_gender
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is SolmeRixGenderItem) {
            other.selectedGenderValue == selectedGenderValue
        } else {
            false
        }
    }

    override fun bind(viewBinding: FlexboxBinding, position: Int) {
        // For three genders and an empty container, initView adds three views; a later bind sees
        // three children and only restyles them.
        if (viewBinding.flexContainer.childCount < list.size) {
            viewBinding.root.context.apply { initView(this, viewBinding) }
        } else {
            viewBinding.root.context.apply { updateView(viewBinding, this) }
        }
    }

    private fun updateView(
        viewBinding: FlexboxBinding,
        context: Context
    ) {
        viewBinding.flexContainer.children.forEach { child ->
            (child as TextView).apply {
                setTextAppearance(textAppearance(child, context))
            }
        }
    }

    private fun initView(
        context: Context,
        viewBinding: FlexboxBinding
    ) {
        list.forEach { gender ->
            (LayoutInflater.from(context).inflate(
                R.layout.item_tag_item_detail_size,
                null
            ) as? TextView)?.apply {
                text = context.getString(gender.stringResId)
                setTextAppearance(textAppearance(this, context))

                // This check runs again before each add, so the container never holds more
                // children than the list has entries.
                if (viewBinding.flexContainer.childCount < list.size) {
                    viewBinding.flexContainer.addView(
                        this,
                        FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(
                                0,
                                context.resources.getDimension(R.dimen.s_spacing).toInt(),
                                context.resources.getDimension(R.dimen.s_spacing).toInt(),
                                0
                            )
                        }
                    )
                }

                // The listener is attached even to a view that was not added.
                setOnClickListener {
                    viewModel.genderChanged = true
                    KeyboardUtils.hideKeyboard(viewBinding.root)
                    // Picking the default gender falls back to all genders
                    val isDefaultGender = defaultGender?.value == gender.value
                    if (isDefaultGender) {
                        viewModel.updateGender(OutfitGender.ALL)
                    } else {
                        viewModel.updateGender(gender)
                    }
                    // The callback receives the tapped gender, even when the view model was given
                    // ALL instead.
                    onGenderClicked.invoke(gender)
                }
            }
        }
    }

    /**
     * Both checks can match different views, so with a selected result of one gender and a default
     * of another, two views are marked selected. Setting isSelected here is a side effect of
     * choosing the style.
     */
    private fun textAppearance(textView: TextView, context: Context): Int {
        return if (textView.text == viewModel.solmeRixResult.value?.gender?.stringResId
                ?.let { context.getString(it) }
        ) {
            textView.isSelected = true
            R.style.TextAppearance_RenleRia_Body1_Midtones_Primary
        } else {
            if (textView.text == defaultGender?.stringResId?.let { context.getString(it) }) {
                textView.isSelected = true
                R.style.TextAppearance_RenleRia_Body1_Midtones_Primary
            } else {
                textView.isSelected = false
                R.style.TextAppearance_RenleRia_Body1_Standard_Secondary
            }
        }
    }
}
