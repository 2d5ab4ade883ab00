/*
 * Wraps the common loading layout, whose only referenced view is the ConstraintLayout field
 * rootView. It supplies static inflate and bind factories for R.layout.common_loading_layout. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads. Those call the ViewDataBinding runtime and cast its result to this
 * type.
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

public abstract class CommonLoadingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootView;

    protected CommonLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Kept final so callers can hold on to rootView for the binding's lifetime.
        this.rootView = rootView;
    }
    //region Inflate / Bind
    @NonNull
    public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root joins parent; when false, parent only provides
        // layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<CommonLoadingLayoutBinding>inflateInternal(inflater, R.layout.common_loading_layout, parent, attachToParent, component);
    }

    @NonNull
    public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach: the root is inflated standalone.
        return ViewDataBinding.<CommonLoadingLayoutBinding>inflateInternal(inflater, R.layout.common_loading_layout, null, false, component);
    }

    @NonNull
    public static CommonLoadingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonLoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from a common_loading_layout inflation.
        return (CommonLoadingLayoutBinding)bind(component, view, R.layout.common_loading_layout);
    }
    //endregion
}
