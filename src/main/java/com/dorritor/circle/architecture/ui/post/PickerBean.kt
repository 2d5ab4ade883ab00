/*
 * Pairs an id with a display value, and picker views show only the value text.
 */
package com.dorritor.circle.architecture.ui.post

import com.contrarywind.interfaces.IPickerViewData

class PickerBean(
    var id: Int,
    var value: String
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return value
    }
}
