/*
 * Binds one text row to a BaseSolmeRixViewModel for the brand, item or size value chosen by type,
 * with the field enabled only for Item. Each bind swaps the old watcher for a new one around
 * filling the text. Focused edits are written into defaultMsgItem and the result, and set the
 * matching changed flag.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import com.xwray.groupie.databinding.BindableItem
import android.annotation.SuppressLint
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding.TextInputBinding
import app.deeplink.DebouncedTextWatcher
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.SolmeRixTypes

@SuppressLint("SetTextI18n")
class SolmeRixMsgItem(
    val viewModel: BaseSolmeRixViewModel,
    val type: SolmeRixTypes,
    val msg: String = "",
    val lifecycleScope: LifecycleCoroutineScope
) : BindableItem<ViewDataBinding>() {

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        bind(viewBinding as TextInputBinding, position)
    }

    override fun getLayout(): Int = R.layout.item_manual_tag_msg

    fun bind(viewBinding: TextInputBinding, position: Int) {
        viewBinding.setInputType(type.hintStringId)
        // This resets to false on every bind, so a reused binding never keeps true from an earlier
        // Item bind; only the Item branch turns it back on.
        viewBinding.setEnabledFlag(false)

        viewBinding.inputField.apply {
            // The watcher an earlier bind left on this (recycled) field is removed first.
            (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
            // Each type branch overwrites this with view-model text, so msg is not what stays
            // visible.
            setText(msg)
            when (type) {
                SolmeRixTypes.Brand -> {
                    val solmeRixResult = viewModel.solmeRixResult.value
                    setText(solmeRixResult?.brandModel?.brandName)

                    // init default data
                    val defaultResult = viewModel.defaultMsgItem
                    // This is applied unconditionally, so the default brand name decides the final
                    // text; a missing default item or brand model leaves the field empty.
                    setText(defaultResult?.brandModel?.brandName)
                }
                SolmeRixTypes.Item -> {
                    viewBinding.setEnabledFlag(true)
                    val solmeRixResult = viewModel.solmeRixResult.value
                    setText(solmeRixResult?.itemMsg)

                    // init default data
                    val defaultResult = viewModel.defaultMsgItem
                    // Here the default value replaces the result's value only when it is non-null.
                    defaultResult?.itemMsg?.let {
                        setText(it)
                    }
                }

                SolmeRixTypes.Size -> {
                    val solmeRixResult = viewModel.solmeRixResult.value
                    setText(solmeRixResult?.sizeMsg)

                    // init default data
                    val defaultResult = viewModel.defaultMsgItem
                    defaultResult?.sizeMsg?.let {
                        setText(it)
                    }
                }
            }

            setImeOptions(EditorInfo.IME_ACTION_DONE)
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            // Returning false lets the editor run its normal handling of the done action.
            setOnEditorActionListener { _, _, _ ->
                false
            }
            // This bind's watcher is kept in the field's tag, so the next bind can remove it.
            addTextChangedListener(object : DebouncedTextWatcher(lifecycleScope) {
                override fun onAfterTextChanged(s: CharSequence?) {
                    // Programmatic changes made while the field lacks focus are ignored, so only
                    // the user's typing updates the view model.
                    if (!viewBinding.inputField.hasFocus()) {
                        return
                    }

                    when (type) {
                        SolmeRixTypes.Brand -> {
                            // Trimmed text, e.g. " abc " to "abc", goes to defaultMsgItem when it
                            // and its brand model exist, and to the result as a BrandModel with a
                            // null second argument. The copy in defaultMsgItem is what the next
                            // bind displays.
                            viewModel.defaultMsgItem?.brandModel?.brandName =
                                s.toString().trim()
                            viewModel.updateResultBrand(BrandModel(s.toString().trim(), null))
                        }
                        SolmeRixTypes.Item -> {
                            // Item and size edits raise their changed flag and are stored
                            // untrimmed.
                            viewModel.itemChanged = true
                            viewModel.defaultMsgItem?.itemMsg = s.toString()
                            viewModel.updateResultItem(s.toString())
                        }

                        SolmeRixTypes.Size -> {
                            viewModel.sizeChanged = true
                            viewModel.defaultMsgItem?.sizeMsg = s.toString()
                            viewModel.updateResultSize(s.toString())
                        }
                    }
                }
            }.also { tag = it })
            // Each focus change is passed to the view model and switches the background between
            // the active and inactive drawables.
            setOnFocusChangeListener { _, hasFocus ->
                viewModel.editFocusChangeEvent(hasFocus)

                if (hasFocus) {
                    setBackgroundResource(R.drawable.bg_edittext_sign_up_active)
                } else {
                    setBackgroundResource(R.drawable.bg_edittext_manual_tag_inactive)
                }
            }
        }
    }
}
