/*
 * Declares the typed view fields and two bindable variables for the hash tag card layout, plus
 * static factories that inflate or bind that layout. The view fields are fixed at construction
 * from views a subclass supplies. mModel and mViewModel are written only by the abstract setters a
 * subclass implements, so the getters return null until those setters run. Every factory ends in
 * ViewDataBinding with the component_hash_card layout id; the shorter overloads only add the
 * default binding component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel;
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate;

public abstract class ComponentHashCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView hashTagIcon;
    @NonNull
    public final ImageView hashTagMore;
    @NonNull
    public final TextView hashTagMsg;
    @NonNull
    public final TextView outfitCount;
    @NonNull
    public final ImageView outfitImage1;
    @NonNull
    public final ImageView outfitImage2;
    @NonNull
    public final ImageView outfitImage3;
    /**
     * Besides the binding pass, the click handlers in the implementing class read this field at
     * click time.
     */
    @Bindable
    protected HashTagCardModel mModel;
    @Bindable
    protected HashTagViewModelDelegate mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
     * already looked up and are stored once, never reassigned.
     */
    protected ComponentHashCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView hashTagIcon, ImageView hashTagMore, TextView hashTagMsg, TextView outfitCount,
        ImageView outfitImage1, ImageView outfitImage2, ImageView outfitImage3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hashTagIcon = hashTagIcon;
        this.hashTagMore = hashTagMore;
        this.hashTagMsg = hashTagMsg;
        this.outfitCount = outfitCount;
        this.outfitImage1 = outfitImage1;
        this.outfitImage2 = outfitImage2;
        this.outfitImage3 = outfitImage3;
    }

    public abstract void setModel(@Nullable HashTagCardModel model);

    @Nullable
    public HashTagCardModel getModel() {
        return mModel;
    }

    public abstract void setViewModel(
        @Nullable HashTagViewModelDelegate viewModel);

    @Nullable
    public HashTagViewModelDelegate getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ComponentHashCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through: when true the inflated layout is added to root, and when
        // false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComponentHashCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ComponentHashCardBinding>inflateInternal(inflater, R.layout.component_hash_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ComponentHashCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComponentHashCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // No parent is given, so the returned root view carries no layout parameters from a
        // container.
        return ViewDataBinding.<ComponentHashCardBinding>inflateInternal(inflater, R.layout.component_hash_card, null, false, bindingComponent);
    }

    @NonNull
    public static ComponentHashCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ComponentHashCardBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Expects a view whose layout is component_hash_card.
        return ViewDataBinding.<ComponentHashCardBinding>bind(bindingComponent, view, R.layout.component_hash_card);
    }
}
