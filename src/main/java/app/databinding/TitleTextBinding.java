package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.n_2;

/**
 * Base binding exposing a single title text view to its layouts.
 */
public abstract class TitleTextBinding extends n_2 {

    public final TextView titleView;

    protected TitleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
