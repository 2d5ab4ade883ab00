/*
 * Binds one editable text row in a Groupie list to a BaseSolmeRixViewModel, for the brand, item or
 * size value picked by type. On each bind it removes the old watcher, fills the field from the
 * view model, then adds a new watcher. That order keeps bind's own setText calls from being
 * reported back. Only edits made while the field has focus flow back, into both defaultMsgItem and
 * the result.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import com.xwray.groupie.databinding.BindableItem
import android.annotation.SuppressLint
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding.SearchInputBinding
import app.deeplink.DebouncedTextWatcher
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.SolmeRixTypes

@SuppressLint("SetTextI18n")
class SolmeRixItemMsgItem(
    val viewModel: BaseSolmeRixViewModel,
    val type: SolmeRixTypes,
    val msg: String = "",
    val lifecycleScope: LifecycleCoroutineScope
) : BindableItem<ViewDataBinding>() {

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast throws if the inflated layout's binding is not a SearchInputBinding.
        bind(viewBinding as SearchInputBinding, position)
    }

    override fun getLayout(): Int = R.layout.item_manual_tag_item_msg

    fun bind(viewBinding: SearchInputBinding, position: Int) {
        viewBinding.setValue(type.hintStringId)
        viewBinding.searchInput.apply {
            // The watcher an earlier bind left on this (recycled) field is removed first.
            (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
            // Every branch below calls setText again, so the text left showing comes from the view
            // model, not from msg.
            setText(msg)
            when (type) {
                SolmeRixTypes.Brand -> {
                    val solmeRixResult = viewModel.solmeRixResult.value
                    setText(solmeRixResult?.brandModel?.brandName)

                    // init default data
                    val defaultResult = viewModel.defaultMsgItem
                    // This has no null check, so the default item's brand name is the final text;
                    // with no default item or brand model the field ends up empty.
                    setText(defaultResult?.brandModel?.brandName)
                }

                SolmeRixTypes.Item -> {
                    val solmeRixResult = viewModel.solmeRixResult.value
                    setText(solmeRixResult?.itemMsg)

                    // init default data
                    val defaultResult = viewModel.defaultMsgItem
                    // For item and size, the default value replaces the result's value only when
                    // it is non-null.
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
            // Returning false leaves the done action unconsumed, so the editor's default handling
            // still runs.
            setOnEditorActionListener { _, _, _ ->
                false
            }
            // This bind's watcher is kept in the field's tag, so the next bind can remove it.
            addTextChangedListener(object : DebouncedTextWatcher(lifecycleScope) {
                override fun onAfterTextChanged(s: CharSequence?) {
                    // Changes made without focus, such as programmatic setText calls, are dropped;
                    // only edits in the focused field are written back.
                    if (!viewBinding.searchInput.hasFocus()) {
                        return
                    }
                    when (type) {
                        SolmeRixTypes.Brand -> {
                            // Brand text is trimmed, e.g. " abc " becomes "abc". It is stored in
                            // defaultMsgItem when both it and its brand model exist, and sent as a
                            // BrandModel with a null second argument. The copy in defaultMsgItem
                            // is what the next bind shows.
                            viewModel.defaultMsgItem?.brandModel?.brandName =
                                s.toString().trim()
                            viewModel.updateResultBrand(BrandModel(s.toString().trim(), null))
                        }

                        SolmeRixTypes.Item -> {
                            viewModel.defaultMsgItem?.itemMsg = s.toString()
                            viewModel.updateResultItem(s.toString())
                        }

                        SolmeRixTypes.Size -> {
                            // Item and size text are stored untrimmed, and a size edit also sets
                            // sizeChanged.
                            viewModel.sizeChanged = true
                            viewModel.defaultMsgItem?.sizeMsg = s.toString()
                            viewModel.updateResultSize(s.toString())
                        }
                    }
                }
            }.also { tag = it })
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
