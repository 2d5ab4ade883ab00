/*
 * Declares the binding type for the white-background empty view layout, which exposes no views or
 * variables beyond its root, and offers static factories to create it. Each inflate and bind
 * overload without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component. Those twins pass the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ViewEmptyWithWhiteBgBinding extends ViewDataBinding {

    protected ViewEmptyWithWhiteBgBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewEmptyWithWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewEmptyWithWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewEmptyWithWhiteBgBinding>inflateInternal(inflater, R.layout.view_empty_with_white_bg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewEmptyWithWhiteBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewEmptyWithWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the view is inflated unattached and gets no layout params from a
        // container.
        return ViewDataBinding.<ViewEmptyWithWhiteBgBinding>inflateInternal(inflater, R.layout.view_empty_with_white_bg, null, false, bindingComponent);
    }

    @NonNull
    public static ViewEmptyWithWhiteBgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewEmptyWithWhiteBgBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view passed in should come from the
        // view_empty_with_white_bg layout.
        return (ViewEmptyWithWhiteBgBinding)bind(bindingComponent, view, R.layout.view_empty_with_white_bg);
    }
}
