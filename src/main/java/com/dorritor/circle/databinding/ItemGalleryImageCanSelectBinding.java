/*
 * Declares the binding type for the item_gallery_image_can_select layout, a gallery item with a
 * numbered check box. It exposes six views as final fields and holds three bindable inputs:
 * whether the item can be selected, the GalleryImage model and the selection position. A subclass
 * implements the three setters that update the views, and the static inflate and bind overloads
 * route through ViewDataBinding with this layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.data.model.GalleryImage;

@SuppressWarnings("unchecked")
public abstract class ItemGalleryImageCanSelectBinding extends ViewDataBinding {
    @NonNull
    public final View bgSelect;
    @NonNull
    public final View bgSelectRing;
    @NonNull
    public final TextView checkBoxImg;
    @NonNull
    public final ConstraintLayout checkBoxRoot;
    @NonNull
    public final ConstraintLayout galleryCard;
    @NonNull
    public final ImageView galleryImage;
    /**
     * Whether the item may be selected; the implementation in this package uses it to pick the
     * check box background and the ring visibility.
     */
    @Bindable
    protected boolean mCanSelect;
    /**
     * Held for the layout, but the implementation in this package only stores it and does not
     * request a rebind.
     */
    @Bindable
    protected GalleryImage mImageModel;
    /**
     * The implementation in this package treats -1 as not selected; any other value is shown as
     * the check box text.
     */
    @Bindable
    protected int mSelectPosition;

    protected ItemGalleryImageCanSelectBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View bgSelect, View bgSelectRing, TextView checkBoxImg,
        ConstraintLayout checkBoxRoot, ConstraintLayout galleryCard, ImageView galleryImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgSelect = bgSelect;
        this.bgSelectRing = bgSelectRing;
        this.checkBoxImg = checkBoxImg;
        this.checkBoxRoot = checkBoxRoot;
        this.galleryCard = galleryCard;
        this.galleryImage = galleryImage;
    }

    /**
     * Implementations store the new input and are expected to schedule a rebind for the dependent
     * views.
     */
    public abstract void setCanSelect(boolean canSelect);

    public abstract void setImageModel(@Nullable GalleryImage imageModel);

    public abstract void setSelectPosition(int selectPosition);

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public boolean getCanSelect() {
        return mCanSelect;
    }

    @Nullable
    public GalleryImage getImageModel() {
        return mImageModel;
    }

    @NonNull
    public static ItemGalleryImageCanSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil.getDefaultComponent to the
        // explicit-component variant.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGalleryImageCanSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGalleryImageCanSelectBinding>inflateInternal(inflater, R.layout.item_gallery_image_can_select, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGalleryImageCanSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGalleryImageCanSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment; the caller attaches the returned root view.
        return ViewDataBinding.<ItemGalleryImageCanSelectBinding>inflateInternal(inflater, R.layout.item_gallery_image_can_select, null, false, component);
    }

    public static ItemGalleryImageCanSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGalleryImageCanSelectBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the layout id mapping to this binding type.
        return (ItemGalleryImageCanSelectBinding)bind(component, view, R.layout.item_gallery_image_can_select);
    }
}
