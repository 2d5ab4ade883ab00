/*
 * Declares the view fields and one bindable VideoItemUiModel for the video_item_new layout. A
 * subclass implements setItem to store the model and push its values into the image and text
 * views. Static inflate and bind methods create instances through ViewDataBinding, and the
 * overloads without a component use the default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.explore.video.VideoItemUiModel;

public abstract class VideoItemNewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline leftGuideLine;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rightGuideLine;
    @NonNull
    public final android.widget.TextView tvBrandName;
    @NonNull
    public final android.widget.TextView tvItemName;
    /**
     * Root card of each item.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout videoItemCard;
    /**
     * Current model. It may be null, and getItem returns exactly what was last set.
     */
    @Bindable
    protected VideoItemUiModel mItem;

    /**
     * Takes every view already found; the local field count goes straight to ViewDataBinding.
     */
    protected VideoItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivImage, androidx.constraintlayout.widget.Guideline leftGuideLine,
        androidx.constraintlayout.widget.Guideline rightGuideLine, android.widget.TextView tvBrandName,
        android.widget.TextView tvItemName,
        androidx.constraintlayout.widget.ConstraintLayout videoItemCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.leftGuideLine = leftGuideLine;
        this.rightGuideLine = rightGuideLine;
        this.tvBrandName = tvBrandName;
        this.tvItemName = tvItemName;
        this.videoItemCard = videoItemCard;
    }

    /**
     * The implementation must save the item and request a rebind, or the views keep showing the
     * old item.
     */
    public abstract void setItem(@Nullable VideoItemUiModel item);

    @Nullable
    public VideoItemUiModel getItem() {
        return mItem;
    }

    @NonNull
    public static VideoItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the card to root. False only borrows root's layout params, as a
        // list adapter would.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoItemNewBinding>inflateInternal(inflater, R.layout.video_item_new, root, attachToRoot, component);
    }
    @NonNull
    public static VideoItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the card gets no layout params from a container.
        return ViewDataBinding.<VideoItemNewBinding>inflateInternal(inflater, R.layout.video_item_new, null, false, component);
    }
    @NonNull
    public static VideoItemNewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoItemNewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Fails on the cast if the view did not come from video_item_new.
        return (VideoItemNewBinding)bind(component, view, R.layout.video_item_new);
    }
}
