/*
 * Binds one language row for a Groupie list. The language the view model reports as selected is
 * drawn in the primary style with its icon and has no click. Every other row is drawn in the
 * tertiary style and sends a debounced click to requestLanguageChange.
 */
package app.ui.language

import com.xwray.groupie.databinding.BindableItem
import android.view.View
import app.databinding.TextImageItemBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.setting.language.LanguageType

/**
 * 言語の選択肢を表示するUI.
 *
 * @param languageType 設定する言語
 */
class LanguageItem(
  private val languageType: LanguageType,
  private val viewModel: LanguageViewModel
) : BindableItem<TextImageItemBinding>() {

  override fun getLayout(): Int = R.layout.item_change_language

  override fun bind(viewBinding: TextImageItemBinding, position: Int) {

    with(viewBinding) {
      titleText.text = languageType.languageName

      if (viewModel.getSelectedLanguage() == languageType) {
        titleText.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
        iconView.visibility = View.VISIBLE
        // Clears any listener left over from an earlier binding, so the selected row does not fire
        // a change request.
        root.setOnClickListener(null)
      } else {
        titleText.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Tertiary)
        iconView.visibility = View.GONE
        // 選択した言語を変更要求としてViewModelに通知する
        root.onDebouncedClick { viewModel.requestLanguageChange(languageType) }
      }
    }
  }
}
