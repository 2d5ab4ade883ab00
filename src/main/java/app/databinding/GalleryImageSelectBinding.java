/*
 * Holds the views of a selectable gallery image item (overlay, check mark, label, two containers
 * and a thumbnail), plus a position and a selected flag that subclasses bind. The static inflate
 * methods build the binding from one fixed layout resource and cast the result to this type. When
 * no binding component is given, they use the default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GalleryImageSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View overlay;
    @NonNull
    public final android.view.View checkMark;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selectedContainer;
    @NonNull
    public final android.widget.ImageView thumbnail;
    /**
     * A primitive int and boolean, so they read 0 and false until a setter assigns them.
     */
    protected int mPosition;
    protected boolean mSelected;

    protected GalleryImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View overlay
        , android.view.View checkMark
        , android.widget.TextView label
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.widget.ConstraintLayout selectedContainer
        , android.widget.ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.checkMark = checkMark;
        this.label = label;
        this.container = container;
        this.selectedContainer = selectedContainer;
        this.thumbnail = thumbnail;
    }

    public abstract void setPosition(int Position);

    public abstract void setSelected(boolean Selected);

    /**
     * Convenience overload that fetches the default component from DataBindingUtil and delegates
     * to the four-argument form.
     */
    public static GalleryImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal attaches the inflated layout to root only when attachToRoot is true; the
        // cast assumes the binding created for this layout extends this type.
        return (GalleryImageSelectBinding) ViewDataBinding.inflateInternal(inflater, com.fastretailing.renleria.R.layout.item_gallery_image_can_select, root, attachToRoot, bindingComponent);
    }
}
