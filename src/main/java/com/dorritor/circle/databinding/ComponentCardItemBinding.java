/*
 * Exposes the card item layout's eight views, among them an image, two guidelines, a pin TextView
 * and a LottieAnimationView. The rest are the GestureSupportConstraintLayout root and the brand
 * and item name texts. The layout also carries one bindable ItemBusinessModel. setItem is
 * abstract, so the implementing class decides how the model reaches the views, and getItem reads
 * back the stored field. The static factories tie this type to R.layout.component_card_item, and
 * the overloads without a component pass DataBindingUtil's default one to the deprecated versions.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.itemcard.GestureSupportConstraintLayout;
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel;

public abstract class ComponentCardItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final Guideline leftGuideLine;
    @NonNull
    public final TextView pin;
    @NonNull
    public final LottieAnimationView pinView;
    @NonNull
    public final Guideline rightGuideLine;
    @NonNull
    public final GestureSupportConstraintLayout rootview;
    @NonNull
    public final TextView tvBrandName;
    @NonNull
    public final TextView tvItemName;

    /**
     * Null until an implementation stores a model; protected so that subclass can write it
     * directly.
     */
    @Bindable
    protected ItemBusinessModel mItem;

    protected ComponentCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
        , Guideline leftGuideLine
        , TextView pin
        , LottieAnimationView pinView
        , Guideline rightGuideLine
        , GestureSupportConstraintLayout rootview
        , TextView tvBrandName
        , TextView tvItemName
    ) {
        // The runtime hands over views already found in the inflated tree; each of the eight
        // references is final and assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.leftGuideLine = leftGuideLine;
        this.pin = pin;
        this.pinView = pinView;
        this.rightGuideLine = rightGuideLine;
        this.rootview = rootview;
        this.tvBrandName = tvBrandName;
        this.tvItemName = tvItemName;
    }

    /**
     * Abstract, so only the implementing class defines what setting the model does.
     */
    public abstract void setItem(@Nullable ItemBusinessModel item);

    @Nullable
    public ItemBusinessModel getItem() {
        return mItem;
    }

    @NonNull
    public static ComponentCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the card root joins parent; when false, parent only lends
        // layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Passing the layout id makes the runtime inflate component_card_item and return its
        // matching binding.
        return ViewDataBinding.<ComponentCardItemBinding>inflateInternal(inflater, R.layout.component_card_item, parent, attachToParent, component);
    }

    @NonNull
    public static ComponentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the card root is inflated unattached.
        return ViewDataBinding.<ComponentCardItemBinding>inflateInternal(inflater, R.layout.component_card_item, null, false, component);
    }

    @NonNull
    public static ComponentCardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentCardItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a component_card_item layout.
        return (ComponentCardItemBinding)bind(component, view, R.layout.component_card_item);
    }
}
