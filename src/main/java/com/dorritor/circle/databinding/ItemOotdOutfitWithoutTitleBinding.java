/*
 * Declares the binding base for the item_ootd_outfit_without_title layout: it holds the layout's
 * five views and two bindable variables, exposes getters for the variables, and leaves the setters
 * abstract for the implementing class, which turns each change into a rebind. The static inflate
 * and bind methods build instances through ViewDataBinding, either with DataBindingUtil's default
 * component or with one passed in.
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
import com.dorritor.circle.architecture.ui.ootd.base.BaseOotdViewModel;
import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse;

public abstract class ItemOotdOutfitWithoutTitleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout iv2Root;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final ImageView iv6;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Assigned by the subclass's setData and read back through getData.
     */
    @Bindable
    protected OotdDetailOotdResponse mData;
    @Nullable
    @Bindable
    protected BaseOotdViewModel mViewmodel;

    /**
     * The subclass passes the views from its bindings array; _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected ItemOotdOutfitWithoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout iv2Root
        , ImageView iv4
        , ImageView iv5
        , ImageView iv6
        , ConstraintLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv2Root = iv2Root;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.iv6 = iv6;
        this.rootView = rootView;
    }
    /**
     * The implementing class stores the view model, marks it dirty and requests a rebind.
     */
    public abstract void setViewmodel(@Nullable BaseOotdViewModel Viewmodel);
    @Nullable
    public BaseOotdViewModel getViewmodel() {
        return mViewmodel;
    }
    @Nullable
    public OotdDetailOotdResponse getData() {
        return mData;
    }
    public abstract void setData(@Nullable OotdDetailOotdResponse Data);
    @NonNull
    public static ItemOotdOutfitWithoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOotdOutfitWithoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its resource id; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return ViewDataBinding.<ItemOotdOutfitWithoutTitleBinding>inflateInternal(inflater, R.layout.item_ootd_outfit_without_title, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOotdOutfitWithoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOotdOutfitWithoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated without being attached anywhere.
        return ViewDataBinding.<ItemOotdOutfitWithoutTitleBinding>inflateInternal(inflater, R.layout.item_ootd_outfit_without_title, null, false, component);
    }
    @NonNull
    public static ItemOotdOutfitWithoutTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOotdOutfitWithoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding mapper which binding class to build for an already
        // inflated view.
        return (ItemOotdOutfitWithoutTitleBinding)bind(component, view, R.layout.item_ootd_outfit_without_title);
    }
}
