// Stand-in for contrarywind WheelView's IPickerViewData (the library is not served here): the text a picker row shows.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
