package app.gallery

import com.contrarywind.interfaces.IPickerViewData

/**
 * The position is stored but never read; getPickerViewText() returns only the current value, which may change.
 */
class LabelItem(private val position: Int, var value: String): IPickerViewData {

    override fun getPickerViewText(): String {
        return value
    }
}
