/*
 * Shows the height row of the outfit upload review list and lets the user pick a height from a
 * wheel dialog. The height entries and their picker labels come from the view model, and the
 * chosen height lives in its screen state, where 0 means no height. On bind, a stored height saved
 * under a different measurement system than the current one is converted first, then shown or
 * hidden. Tapping the title hides the keyboard and opens a freshly built picker, positioned on the
 * stored height or the view model's default display height. A confirmed pick writes back to the
 * state and updates the text.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.base

import items.DataBindingItem
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import androidx.core.content.ContextCompat as ColorCompat
import com.dorritor.circle.databinding.ItemOutfitUploadReviewHeightBinding
import app.util.DimensionUtils
import app.extensions.hideKeyboard
import measurement.MeasurementLookup
import pickerbuilder.OptionPickerBuilder
import pickerlistener.OnOptionSelectListener
import pickerview.OptionPicker

class HeightOutfitUploadReviewItem(
    val viewModel: BaseOutfitUploadReviewViewModel,
    val fragment: BaseOutfitUploadReviewFragment
) : DataBindingItem<ItemOutfitUploadReviewHeightBinding>() {

    /**
     * Set in bind, and every other method reads these two, so none of them may run before the item
     * is bound.
     */
    private lateinit var binding: ItemOutfitUploadReviewHeightBinding
    private lateinit var context: Context


//  Height
    private lateinit var heightCustomOptions: OptionPicker
    /**
     * Taken from the view model when the item is created. Wheel index n in the picker labels
     * corresponds to heights[n], and index 0 is treated as the no-height entry.
     */
    private var heights = viewModel.heights
    private var heightPickerDataSource = viewModel.heightPickerDataSource

    /**
     * The lookup falls back in steps: first an exact match, then the entry for the default display
     * height, then 0. Example: if 999 is not in heights and the default display height sits at
     * index 10, the result is 10. If the default is missing too, firstOrNull gives null, indexOf
     * finds nothing and returns -1, and the final clamp turns that into 0.
     */
    private fun getIndexOfHeights(heightValue: Int): Int {
        val index =
            heights.indexOfFirst { it.height == heightValue }

        return when {
            index >= 0 -> index
            else -> {
                heights.indexOf(
                    heights.firstOrNull { it.height == viewModel.defaultDisplayHeight })
            }
        }.let { if (it < 0) 0 else it }
    }

    private fun initHeightOptionPicker() {
        // A blank label is used for any system other than metric, so only metric shows its unit
        // name beside the wheel.
        var unit: String = " "
        if (viewModel.measurementSystem == MeasurementType.METRIC.measurementSystem) {
            unit = context.getString(MeasurementType.METRIC.unitNameRes)
        }
        // 0 means no height is stored, so the wheel then opens on the default display height
        // instead.
        val defaultSetPosition = if (viewModel.outfitScreenState.heightValue != 0) {
            getIndexOfHeights(viewModel.outfitScreenState.heightValue)
        } else
            getIndexOfHeights(viewModel.defaultDisplayHeight)
        val heightSelectListener = OnOptionSelectListener { options1: Int, _: Int, _: Int, _: View? ->
            when (options1) {
                // Choosing the first entry stores 0, the no-height value, and hides the value
                // text.
                0 -> {
                    viewModel.outfitScreenState.heightValue = 0
                    showEmptyHeightView()
                }
                else -> {
                    viewModel.outfitScreenState.heightValue = heights[options1].height
                    showHeightValue(heights[options1].height)
                }
            }
        }
        heightCustomOptions = OptionPickerBuilder(
            context,
            heightSelectListener
        )
            .setLayoutRes(R.layout.option_picker_dialog) { view: View ->
                val tvSubmit = view.findViewById<View>(com.appsflyer.R.id.title) as TextView
                tvSubmit.setText(R.string.uploadReview_heightPicker_title)
                val positiveButton = view.findViewById<View>(R.id.positive_button) as TextView
                positiveButton.setText(R.string.shared_dialog_buttonOK)
                val negativeButton = view.findViewById<View>(R.id.negative_button) as TextView
                negativeButton.setText(R.string.shared_dialog_buttonCancel)
                // Only OK submits the selection. Cancel closes without reaching the listener, so
                // the stored height stays as it was.
                positiveButton.setOnClickListener {
                    heightCustomOptions.submit()
                    heightCustomOptions.dismiss()
                }
                negativeButton.setOnClickListener {
                    heightCustomOptions.dismiss()
                }
            }
            .setLabels(unit, "", "")
            .setTypeface(Typeface.DEFAULT_BOLD)
            .setVisibleItemCount(3)
            .setDividerType(WheelView.DividerType.WRAP)
            .setLineSpacingMultiplier(3f)
            .setCenterTextColor(ColorCompat.getColor(context,R.color.primary))
            .setLabelCentered(true)
            .setOuterTextColor(
                ColorCompat.getColor(context,R.color.primary_alpha_50)
            )
            .setSelectedOption(defaultSetPosition)
            .setOutsideCancelable(true)
            .build()

        heightCustomOptions.setItems(heightPickerDataSource)
    }
    private fun openHeightPickDialog() {
        // The picker is rebuilt on each open so its unit label and starting position follow the
        // current state and measurement system.
        initHeightOptionPicker()
        viewModel.hideCaptionFocus()
        heightCustomOptions.show()
    }
    private fun setHeightValueText(heightValue: Int) {
        // The height is formatted with the view model's current measurement system and the cm
        // label string.
        binding.heightValue.text = DimensionUtils.formatHeight(
            heightValue,
            viewModel.measurementSystem, context.getString(R.string.explore_cm_label)
        )
        binding.heightValue.visibility = View.VISIBLE
    }
    private fun showEmptyHeightView() {
        binding.heightValue.visibility = View.GONE
    }
    private fun showHeightValue(heightValue: Int) {
        // A height that maps to index 0 counts as no height and hides the text. That includes a
        // height missing from the list when the default display height is missing as well.
        if (getIndexOfHeights(heightValue) == 0) {
            showEmptyHeightView()
        } else {
            setHeightValueText(heightValue)
        }
    }

    override fun bind(viewBinding: ItemOutfitUploadReviewHeightBinding, position: Int) {
        binding = viewBinding
        context = viewBinding.root.context
        binding.heightTitle.visibility = View.VISIBLE
        binding.heightTitle.text = context.getString(R.string.uploadReview_sectionHeader_height)
        // The value starts hidden and is shown at the end only when a nonzero height is stored.
        binding.heightValue.visibility = View.GONE
        binding.heightTitle.onDebouncedClick {
            openHeightPickDialog()
            context.hideKeyboard(fragment.requireActivity())
        }
        var heightValue = viewModel.outfitScreenState.heightValue
        if (viewModel.outfitScreenState.unit == null) {
            // A stored height with no unit is treated as metric.
            viewModel.outfitScreenState.unit = MeasurementType.METRIC.measurementSystem
        }
        val currentUnit = viewModel.measurementSystem
        if (currentUnit != viewModel.outfitScreenState.unit) {
            // Convert the stored height from the unit it was saved in
            when (viewModel.outfitScreenState.unit) {
                MeasurementType.IMPERIAL.measurementSystem -> {
                    heightValue = MeasurementLookup.toMetricHeight(heightValue)
                }
                MeasurementType.METRIC.measurementSystem -> {
                    heightValue = MeasurementLookup.toImperialHeight(heightValue)
                }
            }
            // Writing back both the converted height and the new unit makes the conversion run
            // once. The next bind sees matching units and leaves the value alone.
            viewModel.outfitScreenState.heightValue = heightValue
            viewModel.outfitScreenState.unit = viewModel.measurementSystem
        }
        // A height of 0 means no height chosen, so the height text stays empty.
        if (heightValue == 0) {
            showEmptyHeightView()
        } else {
            setHeightValueText(heightValue)
        }

    }

    override fun getLayout() = R.layout.item_outfit_upload_review_height
}
