/*
 * Displays one title row. bind hands the title string and a HeightSettingViewModel to the data
 * binding, so the layout's expressions decide how both are shown.
 */
package soldador

import adapter.BindingItem
import app.databinding.TextDataBinding
import app.injection.tips2.HeightSettingViewModel
import com.fastretailing.renleria.R

class SoldaDorTitleItem(private val title: String, private val viewModel: HeightSettingViewModel) : BindingItem<TextDataBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_suggest_tips_title
    }

    override fun bind(viewBinding: TextDataBinding, position: Int) {
        viewBinding.text = title
        viewBinding.item = viewModel
    }
}
