/*
 * Holds a progress overlay's frame layout, MaterialProgressBar and relative layout as public final
 * fields. They are filled once from the views a subclass passes to the constructor. No bindable
 * variables are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class ProgressOverlayBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final MaterialProgressBar progressBar;
    public final RelativeLayout relativeLayout;

    protected ProgressOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , MaterialProgressBar progressBar
        , RelativeLayout relativeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
    }
}
