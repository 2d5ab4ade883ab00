/*
 * Renders one row of the language list as a Groupie data-binding item. At each bind it compares
 * the row's language with the view model's current language to pick the text style, the check-mark
 * visibility and the click behaviour. A tap on an unselected row passes that language to the view
 * model's selectLanguage.
 */
package com.dorritor.circle.architecture.ui.setting.language

import android.view.View
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.setting.language.LanguageType
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemChangeLanguageBinding

class LanguageItem(private val languageType: LanguageType, private val viewModel: LanguageViewModel) : BindableItem<ItemChangeLanguageBinding>() {

    override fun bind(viewBinding: ItemChangeLanguageBinding, position: Int) {
        viewBinding.name.setText(languageType.languageName)

        // Selected row gets primary text and the check mark, and its click listener is cleared, so
        // tapping it does nothing.
        if (viewModel.currentLanguage == languageType) {
            viewBinding.name.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
            viewBinding.check.visibility = View.VISIBLE
            // Rows can be recycled, so a view bound earlier as an unselected row would otherwise
            // keep its old listener.
            viewBinding.root.setOnClickListener(null)
        } else {
            viewBinding.name.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
            viewBinding.check.visibility = View.GONE
            // Only unselected rows get a listener.
            viewBinding.root.onDebouncedClick {
                viewModel.selectLanguage(languageType)
            }
        }
    }

    override fun getLayout() = R.layout.item_change_language
}
