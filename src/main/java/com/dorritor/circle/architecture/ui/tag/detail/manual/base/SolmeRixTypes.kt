/*
 * Defines three entries, Brand, Item and Size, each holding an Android string resource id in
 * hintStringId.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.base

import com.fastretailing.renleria.R

enum class SolmeRixTypes(val hintStringId: Int) {
    Brand(R.string.tagItems_textField_placeholderBrandName),
    Item(R.string.tagItems_textField_placeholderItemName),
    Size(R.string.selectItem_textField_placeholderSizeName)
}
