/*
 * Holds typed references to the views of a camera screen layout: a preview surface and its
 * backdrop view, flash, switch and capture image buttons, a toolbar inside an app bar, and two
 * nested bindings for included layouts. It declares no variables and contains no binding logic.
 * Because the class is abstract, a subclass must supply every view through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CameraScreenBinding extends ViewDataBinding {
    public final PreviewView previewView;
    public final AppCompatImageButton flashButton;
    public final AppCompatImageButton switchButton;
    public final AppCompatImageButton captureButton;
    public final ActionTextBinding controls;
    public final ButtonTextBinding overlay;
    public final Toolbar toolbar;
    public final ConstraintLayout controlsLayout;
    public final View previewBackground;
    public final AppBarLayout appBar;

    /**
     * The parameters arrive in a different order from the field declarations, so callers must
     * follow this parameter list and not the field order. Three parameters are
     * AppCompatImageButton, so swapping two of them still compiles but wires the wrong buttons.
     */
    protected CameraScreenBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, View previewBackground, AppCompatImageButton flashButton, AppCompatImageButton switchButton, AppCompatImageButton captureButton, ConstraintLayout controlsLayout, ActionTextBinding controls, ButtonTextBinding overlay, Toolbar toolbar, PreviewView previewView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.previewBackground = previewBackground;
        this.flashButton = flashButton;
        this.switchButton = switchButton;
        this.captureButton = captureButton;
        this.controlsLayout = controlsLayout;
        this.controls = controls;
        this.overlay = overlay;
        this.toolbar = toolbar;
        this.previewView = previewView;
    }
}
