/*
 * Holds the caption to 5000 characters. Each edit posts the check to the field's message queue, so
 * the check runs after the current change rather than inside the watcher callback. At 5001 or 5002
 * characters the text is cut back or reset, the cursor is placed from the fragment's
 * selectedHeightPosition, and a limit snackbar is shown. Any other length is stored trimmed as
 * tipsCaption, and the height input is published in every case.
 */
package com.dorritor.circle.architecture.ui.tips.review.base

import android.text.Editable
import android.text.TextWatcher
import com.fastretailing.renleria.R
import com.google.android.material.snackbar.Snackbar
import com.dorritor.circle.ui.base.widget.CustomEditText

internal class TextLimit5000Watcher(
    private val text: CustomEditText,
    private val fragment: BaseTipsUploadReviewFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        text.post { trimToLimit5000(text, fragment) }
    }

    private fun trimToLimit5000(text: CustomEditText, fragment: BaseTipsUploadReviewFragment) {
        with(fragment.viewModel) {
            when (text.text.length) {
                // The input went past 5000 characters: restore the last accepted caption and warn
                in 5001..5002 -> {
                    // With the cursor at the end, the text before the cursor becomes the caption;
                    // for example, 5001 characters with a plain last character give position 5000,
                    // which keeps the first 5000 characters.
                    if (text.selectionStart == text.text.toString().length) {
                        // The cursor steps back two instead of one when hasInvalidCharacters is
                        // true for the character just before it.
                        fragment.selectedHeightPosition =
                            if (fragment.hasInvalidCharacters(
                                    text.text.subSequence(text.selectionStart - 1, text.selectionStart).toString()
                                )
                            ) {
                                text.selectionStart - 2
                            } else {
                                text.selectionStart - 1
                            }
                        heightInput.tipsCaption = text.text.subSequence(0, fragment.selectedHeightPosition).toString()
                        text.setText(heightInput.tipsCaption.toString())
                        if (fragment.selectedHeightPosition <= text.text.length) {
                            text.setSelection(fragment.selectedHeightPosition)
                        }
                    } else {
                        fragment.selectedHeightPosition =
                            if (fragment.hasInvalidCharacters(
                                    text.text.subSequence(text.selectionStart - 1, text.selectionStart).toString()
                                )
                            ) {
                                text.selectionStart - 2
                            } else {
                                text.selectionStart - 1
                            }
                        // With the cursor elsewhere, the last stored caption is restored, and the
                        // cursor goes one or two places back from where it was.
                        text.setText(heightInput.tipsCaption.toString())
                        // The restored caption can be shorter than the computed position, so the
                        // cursor is only moved when the position fits.
                        if (fragment.selectedHeightPosition <= text.text.length) {
                            text.setSelection(fragment.selectedHeightPosition)
                        }
                    }
                    val snackbar = Snackbar.make(
                        fragment.binding.root,
                        fragment.getString(R.string.shared_toastInputLimitation_text, "5000"),
                        Snackbar.LENGTH_LONG
                    )
                    // When the anchor is hidden the snackbar shows unanchored; otherwise it is
                    // anchored to snackbarAnchor.
                    if (fragment.isAnchorHidden) {
                        snackbar.show()
                    } else {
                        snackbar.setAnchorView(fragment.binding.snackbarAnchor).show()
                    }
                }
                else -> heightInput.tipsCaption = text.text.toString().trim()
            }
            publishHeightInput()
        }
    }

}
