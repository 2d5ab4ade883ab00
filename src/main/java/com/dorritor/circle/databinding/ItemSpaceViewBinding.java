/*
 * Binding for the item_space_view layout. It exposes its one view as spaceView, and it can be
 * created by inflating the layout with or without a parent or by binding to an existing view. It
 * has no variables, so nothing is written to the view during binding.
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

public abstract class ItemSpaceViewBinding extends ViewDataBinding {
    @NonNull
    public static ItemSpaceViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The deprecated overloads take one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSpaceViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.<ItemSpaceViewBinding>inflateInternal(inflater, R.layout.item_space_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSpaceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSpaceViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view is not attached.
        return ViewDataBinding.<ItemSpaceViewBinding>inflateInternal(inflater, R.layout.item_space_view, null, false, component);
    }

    public static ItemSpaceViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpaceViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_space_view.
        return (ItemSpaceViewBinding)bind(component, view, R.layout.item_space_view);
    }

    /**
     * Typed as a plain View, which leaves only generic view properties to callers.
     */
    @NonNull
    public final View spaceView;

    protected ItemSpaceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View spaceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spaceView = spaceView;
    }

}
