/*
 * Abstract data binding base that holds a single subtitle TextView, passed in by a concrete
 * subclass after it maps its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubtitleTextBinding extends ViewDataBinding {

    public final TextView subtitleView;

    protected SubtitleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
    }
}
