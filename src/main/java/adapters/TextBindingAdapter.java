package adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Text adapters of the data bindings. */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Shows the drawable at the start of the text. */
    public static void setDrawable(TextView view, Drawable drawable) {
        TextViewBindingAdapter.setDrawableStart(view, drawable);
    }
}
