/*
 * Binding for the item_setting_header layout. It exposes the header text view and a plain interval
 * view, and it can be created by inflating the layout with or without a parent, or by binding to
 * an already inflated view. It declares no variables, so callers set the header text on the view
 * directly.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemSettingHeaderBinding extends ViewDataBinding {
    @NonNull
    public static ItemSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component. The deprecated overloads take one
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.<ItemSettingHeaderBinding>inflateInternal(inflater, R.layout.item_setting_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view is not attached anywhere.
        return ViewDataBinding.<ItemSettingHeaderBinding>inflateInternal(inflater, R.layout.item_setting_header, null, false, component);
    }

    public static ItemSettingHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSettingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_setting_header.
        return (ItemSettingHeaderBinding)bind(component, view, R.layout.item_setting_header);
    }

    /**
     * Header text view, set once at construction.
     */
    @NonNull
    public final TextView header;

    /**
     * Kept as a plain View, so only generic view properties are available on it.
     */
    @NonNull
    public final View intervalView;

    protected ItemSettingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView header, View intervalView) {
        // Both views are stored after the superclass is set up, and they never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.intervalView = intervalView;
    }

}
