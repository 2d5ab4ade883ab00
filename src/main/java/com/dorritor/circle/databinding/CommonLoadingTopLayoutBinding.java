/*
 * Gives typed access to R.layout.common_loading_top_layout through a single ConstraintLayout
 * field, rootView. Static factories inflate the layout or bind to a view already inflated from it.
 * The short overloads pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with this layout's id and cast the result.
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

public abstract class CommonLoadingTopLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootView;

    protected CommonLoadingTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootView
    ) {
        // The base constructor receives the root and the count of observable fields; rootView is
        // then fixed as a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }
    //region Inflate / Bind
    @NonNull
    public static CommonLoadingTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonLoadingTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Passing the layout id makes the runtime inflate this specific layout and return its
        // binding.
        return ViewDataBinding.<CommonLoadingTopLayoutBinding>inflateInternal(inflater, R.layout.common_loading_top_layout, parent, attachToParent, component);
    }

    @NonNull
    public static CommonLoadingTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonLoadingTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommonLoadingTopLayoutBinding>inflateInternal(inflater, R.layout.common_loading_top_layout, null, false, component);
    }

    @NonNull
    public static CommonLoadingTopLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component, so callers need no component of their own.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonLoadingTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a common_loading_top_layout layout.
        return (CommonLoadingTopLayoutBinding)bind(component, view, R.layout.common_loading_top_layout);
    }
    //endregion
}
