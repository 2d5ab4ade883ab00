// Stand-in for contrarywind Android-PickerView's CustomListener (the library is not served here): lets the caller wire its own picker layout.
package pickerlistener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
