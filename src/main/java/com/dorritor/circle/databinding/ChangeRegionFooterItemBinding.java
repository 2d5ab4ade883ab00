/*
 * Gives typed access to the change-region footer layout's View named line and its ConstraintLayout
 * noMore. Static factories inflate R.layout.change_region_footer_item or bind an existing view of
 * it. Calls without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads. Those delegate to ViewDataBinding's inflateInternal or bind and cast the
 * result.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ChangeRegionFooterItemBinding extends ViewDataBinding {
    @NonNull
    public final View line;
    @NonNull
    public final ConstraintLayout noMore;

    protected ChangeRegionFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line
        , ConstraintLayout noMore
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass watches;
        // this class adds no bindable fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.noMore = noMore;
    }
    //region Inflate / Bind
    @NonNull
    public static ChangeRegionFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether parent receives the new root or only lends its layout
        // params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChangeRegionFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ChangeRegionFooterItemBinding>inflateInternal(inflater, R.layout.change_region_footer_item, parent, attachToParent, component);
    }

    @NonNull
    public static ChangeRegionFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChangeRegionFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach, so the footer root is inflated standalone.
        return ViewDataBinding.<ChangeRegionFooterItemBinding>inflateInternal(inflater, R.layout.change_region_footer_item, null, false, component);
    }

    @NonNull
    public static ChangeRegionFooterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChangeRegionFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a change_region_footer_item layout.
        return (ChangeRegionFooterItemBinding)bind(component, view, R.layout.change_region_footer_item);
    }
    //endregion
}
