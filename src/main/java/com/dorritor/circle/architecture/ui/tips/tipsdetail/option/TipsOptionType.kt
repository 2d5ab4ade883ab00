/*
 * Pairs each tip option with a fixed int code and its button label resource, and fromValue maps a
 * code back to its option.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail.option

import com.fastretailing.renleria.R

enum class TipsOptionType(
        val value: Int,
        val textId: Int
) {
    EDIT(0, R.string.shared_dialog_buttonEdit),
    DELETE(1, R.string.shared_dialog_buttonDelete),
    BLOCK(2, R.string.shared_dialog_buttonBlockAccount),
    UNBLOCK(3, R.string.shared_dialog_buttonUnblockAccount),
    REPORT(4, R.string.shared_dialog_buttonReport);

    companion object {
        /**
         * Any code without its own branch, such as 4 or 99, returns REPORT.
         */
        fun fromValue(value: Int): TipsOptionType {
            return when (value) {
                EDIT.value -> EDIT
                DELETE.value -> DELETE
                BLOCK.value -> BLOCK
                UNBLOCK.value -> UNBLOCK
                else -> REPORT
            }
        }
    }
}
