/*
 * Declares the views of a camera preview screen: a toolbar, top and bottom control bars, a title
 * and a preview surface. It also declares two bindable inputs, a title and a back-button flag.
 * Subclasses supply the views through the constructor and implement the two abstract setters that
 * fill mTitle and mShowBack.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CameraPreviewBinding extends ViewDataBinding {

    /**
     * Protected so that the subclass implementing setTitle can store the value and read it back.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected Boolean mShowBack;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final AppCompatImageButton flashButton;
    @NonNull
    public final AppCompatImageButton switchButton;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView titleView;
    /**
     * The nested bottom-bar binding is nullable, so callers must check it before reaching its
     * views.
     */
    @Nullable
    public final ButtonTextBinding bottomBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final PreviewView previewView;

    public abstract void setTitle(@Nullable String title);

    /**
     * A boxed Boolean admits null as well as true and false, so implementations must handle the
     * null case.
     */
    public abstract void setShowBack(@Nullable Boolean showBack);

    protected CameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton closeButton, AppCompatImageButton flashButton
        , AppCompatImageButton switchButton, ConstraintLayout topLayout
        , ConstraintLayout bottomLayout, TextView titleView, ButtonTextBinding bottomBar
        , Toolbar toolbar, PreviewView previewView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.flashButton = flashButton;
        this.switchButton = switchButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
        this.previewView = previewView;
    }

}
