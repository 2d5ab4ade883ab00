/*
 * Holds the title to 50 characters, posting each check and handling 51 or 52 characters the same
 * way the caption watcher handles its limit, with selectedGenderPosition as the cursor. Before
 * trimming, it sets the fragment's executeScroll flag from how the length changed. After
 * publishing the height input, it tells the fragment whether the field is empty so that a title
 * can be suggested.
 */
package com.dorritor.circle.architecture.ui.tips.review.base

import android.text.Editable
import android.text.TextWatcher
import com.fastretailing.renleria.R
import com.google.android.material.snackbar.Snackbar
import com.dorritor.circle.ui.base.widget.CustomEditText

internal class TextLimit50Watcher(
    private val text: CustomEditText,
    private val fragment: BaseTipsUploadReviewFragment
) : TextWatcher {

    private fun trimToLimit50(fragment: BaseTipsUploadReviewFragment, text: CustomEditText) {
        with(fragment.viewModel) {
            // This is the title stored before the edit, so it must be read before the when block
            // overwrites tipsTitle. executeScroll is true only when the text shrank to empty, for
            // example from a stored "ab" (length 2) to 0 characters.
            val textLength = heightInput.tipsTitle.toString().length
            val textLengthAfterChange = text.text.length
            val hasDeleted = textLength > textLengthAfterChange
            val scrolledToPosition = hasDeleted && text.text.isEmpty()
            fragment.executeScroll = scrolledToPosition
            when (text.text.length) {
                // The input went past 50 characters: restore the last accepted title and warn
                in 51..52 -> {
                    if (text.selectionStart == text.text.toString().length) {
                        // The cursor backs up two places when hasInvalidCharacters is true for the
                        // character before it, and one place otherwise.
                        fragment.selectedGenderPosition =
                            if (fragment.hasInvalidCharacters(
                                    text.text.subSequence(text.selectionStart - 1, text.selectionStart).toString()
                                )
                            ) {
                                text.selectionStart - 2
                            } else {
                                text.selectionStart - 1
                            }
                        // The new title is exactly selectedGenderPosition characters long, so
                        // setSelection at that position stays inside the text.
                        heightInput.tipsTitle = text.text.subSequence(0, fragment.selectedGenderPosition).toString()
                        text.setText(heightInput.tipsTitle.toString())
                        text.setSelection(fragment.selectedGenderPosition)
                    } else {
                        fragment.selectedGenderPosition =
                            if (fragment.hasInvalidCharacters(
                                    text.text.subSequence(text.selectionStart - 1, text.selectionStart).toString()
                                )
                            ) {
                                text.selectionStart - 2
                            } else {
                                text.selectionStart - 1
                            }
                        text.setText(heightInput.tipsTitle.toString())
                        // The restored title may be shorter than the computed position, so the
                        // cursor is clamped to its length.
                        text.setSelection(fragment.selectedGenderPosition.coerceAtMost(text.text.length))
                    }
                    val snackbar = Snackbar.make(
                        fragment.binding.root,
                        fragment.getString(R.string.shared_toastInputLimitation_text, "50"),
                        Snackbar.LENGTH_LONG
                    )
                    if (fragment.isAnchorHidden) {
                        snackbar.show()
                    } else {
                        snackbar.setAnchorView(fragment.binding.snackbarAnchor).show()
                    }
                }
                else -> heightInput.tipsTitle = text.text.toString().trim()
            }
            publishHeightInput()
            // suggestTitle receives true when the field is now empty.
            fragment.suggestTitle(text.text.isNullOrEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        text.post { trimToLimit50(fragment, text) }
    }

}
