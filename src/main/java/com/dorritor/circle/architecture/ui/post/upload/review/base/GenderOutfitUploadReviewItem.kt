/*
 * Shows one gender row in the outfit upload review list and lets the user pick a gender from a
 * wheel dialog. Each bind fills the Gender entries with localized text, rebuilds the parallel
 * genders and picker label lists, then shows the current choice from the view model's screen
 * state. Tapping the title builds a fresh picker. It opens on the stored gender, or on women when
 * none is stored. A confirmed choice writes the gender value back into that state and updates the
 * shown text, and -1 in the state means no gender has been chosen.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.base

import items.DataBindingItem
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.extension.onDebouncedClick
import androidx.core.content.ContextCompat as ColorCompat
import com.dorritor.circle.databinding.ItemOutfitUploadReviewGenderBinding
import app.extensions.hideKeyboard
import app.gallery.LabelItem
import pickerbuilder.OptionPickerBuilder
import pickerview.OptionPicker

class GenderOutfitUploadReviewItem(
    val viewModel: BaseOutfitUploadReviewViewModel,
    val fragment: BaseOutfitUploadReviewFragment
) : DataBindingItem<ItemOutfitUploadReviewGenderBinding>() {

    /**
     * Set in bind, and every other method reads these two, so none of them may run before the item
     * is bound.
     */
    lateinit var binding: ItemOutfitUploadReviewGenderBinding
    lateinit var context: Context

    // Gender
    private lateinit var genderCustomOptions: OptionPicker
    /**
     * genders and genderPickerDataSource hold the same entries in the same order, so a wheel index
     * from the picker selects the matching Gender in both.
     */
    private var genders = mutableListOf<Gender>()
    private var genderPickerDataSource = mutableListOf<LabelItem>()

    private fun bindDefaultGenderView() {
        //primary label
        binding.genderTitle.text = context.getString(R.string.shared_filter_buttonGender)
        //secondary label
        binding.genderValue.visibility = View.VISIBLE
        binding.genderTitle.onDebouncedClick {
            openGenderPickDialog()
        }
        val genderValue = viewModel.outfitScreenState.genderValue
        // -1 means no gender has been chosen yet, and in that case the value text is not written
        // here.
        if (genderValue != -1) {
            binding.genderValue.text = genders[getIndexOfGenders(genderValue)].titleResourceId
        }
    }

    private fun getIndexOfGenders(genderValue: Int): Int {
        return genders.indexOfFirst { it.value == genderValue }
    }

    private fun initGenderOptionPicker() {
        // With the order set in setupGenderDataSource, women sits at index 1, so a post with no
        // stored gender opens the wheel on the second entry.
        val defaultSetPosition = if (viewModel.outfitScreenState.genderValue != -1) {
            getIndexOfGenders(viewModel.outfitScreenState.genderValue)
        } else
            getIndexOfGenders(Gender.WOMEN.value)
        genderCustomOptions =
            OptionPickerBuilder(
                context
            ) { options1: Int, options2: Int, options3: Int, v: View? ->
                viewModel.outfitScreenState.genderValue = genders[options1].value
                binding.genderValue.text = genders[options1].titleResourceId
            }
                .setLayoutRes(R.layout.option_picker_dialog) { view ->
                    val tvSubmit = view.findViewById<View>(com.appsflyer.R.id.title) as TextView
                    tvSubmit.setText(R.string.uploadReview_genderPicker_title)
                    val positiveButton = view.findViewById<View>(R.id.positive_button) as TextView
                    positiveButton.setText(R.string.shared_dialog_buttonOK)
                    val negativeButton = view.findViewById<View>(R.id.negative_button) as TextView
                    negativeButton.setText(context.getString(R.string.shared_dialog_buttonCancel))
                    // Only OK submits the selection. Cancel just closes, so the screen state
                    // changes only through the callback above.
                    positiveButton.setOnClickListener {
                        genderCustomOptions.submit()
                        genderCustomOptions.dismiss()
                    }
                    negativeButton.setOnClickListener {
                        genderCustomOptions.dismiss()
                    }
                }
                .setLabels("", "", "")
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

        // Items are set after build from the label list, whose order matches genders.
        genderCustomOptions.setItems(genderPickerDataSource)
    }

    private fun openGenderPickDialog() {
        // The picker is rebuilt on each open so its starting position follows the latest stored
        // gender.
        initGenderOptionPicker()
        viewModel.hideCaptionFocus()
        genderCustomOptions.show()
        context.hideKeyboard(fragment.requireActivity())

    }

    private fun setupGenderDataSource() {
        // The localized text is written onto the Gender entries themselves and is refreshed on
        // every bind, so it follows the current context's language.
        Gender.MEN.titleResourceId = context.getString(R.string.shared_option_men)
        Gender.WOMEN.titleResourceId = context.getString(R.string.shared_option_women)
        Gender.KIDS.titleResourceId = context.getString(R.string.shared_option_kids)
        Gender.BABY.titleResourceId = context.getString(R.string.shared_option_baby)
        Gender.PREFER_NOT_TO_SAY.titleResourceId = context.getString(R.string.shared_option_preferNotToSay)
        val mens = listOf(
            Gender.MEN,
            Gender.WOMEN,
            Gender.KIDS,
            Gender.BABY,
            Gender.PREFER_NOT_TO_SAY
        )
        // Clearing first keeps repeated binds from stacking duplicate entries in both lists.
        genders.clear()
        genders.addAll(mens)
        genderPickerDataSource.clear()
        genderPickerDataSource.addAll(genders.map { LabelItem(it.value, it.titleResourceId) })
    }

    override fun bind(viewBinding: ItemOutfitUploadReviewGenderBinding, position: Int) {
        binding = viewBinding
        context = viewBinding.root.context
        // The data source must be filled before the default view runs, because that view looks
        // genders up by index.
        setupGenderDataSource()
        bindDefaultGenderView()
    }

    override fun getLayout() = R.layout.item_outfit_upload_review_gender
}
