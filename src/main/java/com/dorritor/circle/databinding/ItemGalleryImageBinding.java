/*
 * Declares the binding type for the item_gallery_image layout. It exposes the ring view, card and
 * image as final fields and holds a GalleryImage model that a subclass updates through
 * setImageModel. The static inflate and bind overloads all funnel into ViewDataBinding with this
 * layout id, and use the default component when none is supplied.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.data.model.GalleryImage;

@SuppressWarnings("unchecked")
public abstract class ItemGalleryImageBinding extends ViewDataBinding {
    @NonNull
    public final View bgSelectRing;
    @NonNull
    public final ConstraintLayout galleryCard;
    @NonNull
    public final ImageView galleryImage;
    /**
     * The bindable model returned by getImageModel; only the subclass setter writes it.
     */
    @Bindable
    protected GalleryImage mImageModel;

    protected ItemGalleryImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bgSelectRing, ConstraintLayout galleryCard, ImageView galleryImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgSelectRing = bgSelectRing;
        this.galleryCard = galleryCard;
        this.galleryImage = galleryImage;
    }

    public abstract void setImageModel(@Nullable GalleryImage imageModel);

    @Nullable
    public GalleryImage getImageModel() {
        return mImageModel;
    }

    @NonNull
    public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent to the
        // explicit-component variant.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemGalleryImageBinding>inflateInternal(inflater, R.layout.item_gallery_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ItemGalleryImageBinding>inflateInternal(inflater, R.layout.item_gallery_image, null, false, component);
    }

    public static ItemGalleryImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGalleryImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from item_gallery_image; the cast
        // relies on that layout id mapping to this binding type.
        return (ItemGalleryImageBinding)bind(component, view, R.layout.item_gallery_image);
    }
}
