/*
 * Fixed key and value that TipsCardItem stores in its extras.
 */
package com.dorritor.circle.architecture.widget.tipscard

const val TIPS_ITEM_CARD_ITEM_EXTRA_KEY = "key_TipsItemCardItem"
const val TIPS_ITEM_CARD_ITEM_EXTRA_VALUE = "value_TipsItemCardItem"
