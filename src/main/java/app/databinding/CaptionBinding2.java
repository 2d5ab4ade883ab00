/*
 * Keeps one final reference to a caption text view, set by the protected constructor after the
 * base data binding class is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView mCaption;
    protected CaptionBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView caption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCaption = caption;
    }
}
