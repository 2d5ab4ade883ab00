/*
 * Declares the views of a camera-preview layout and two bound values, a title and a show-preview
 * flag, that a concrete subclass turns into view updates. The constructor only stores the views it
 * is handed. The setters are abstract, so the subclass records dirty bits and schedules the
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CameraPreviewBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton confirmButton;
    @NonNull
    public final com.dorritor.circle.architecture.widget.circemask.CircleMaskView maskView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView photoView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Hold the latest values passed to the setters; the subclass reads them when it rebinds.
     */
    protected boolean mShowPreview;
    protected java.lang.String mTitle;

    protected CameraPreviewBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton closeButton
        , androidx.appcompat.widget.AppCompatImageButton confirmButton
        , com.dorritor.circle.architecture.widget.circemask.CircleMaskView maskView
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView titleView
        , android.widget.ImageView photoView
        , androidx.appcompat.widget.Toolbar toolbar) {
        // The local field count goes to ViewDataBinding; the camera subclass passes 0 because it
        // has no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.maskView = maskView;
        this.root = root;
        this.titleView = titleView;
        this.photoView = photoView;
        this.toolbar = toolbar;
    }

    /**
     * Implementations must store the value and request a rebind for the change to reach the views.
     */
    public abstract void setShowPreview(boolean ShowPreview);

    public abstract void setTitle(@Nullable java.lang.String Title);
}
