/*
 * Binding adapter that hands a bound text unchanged to the data binding library's TextView text
 * setter, nothing more.
 */
package app.adapters;

import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Text adapters of the data bindings. */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
