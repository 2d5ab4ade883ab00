// Stand-in for contrarywind Android-PickerView's OnOptionsSelectListener (the library is not served here): called with the chosen rows.
package pickerlistener;

import android.view.View;

public interface OnOptionSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
