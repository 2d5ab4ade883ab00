/*
 * Wraps the toast layout, a card container holding a text view, in a binding with static inflate
 * and bind factories. No variables are declared, so callers set the text directly on the toast
 * field.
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

public abstract class ToastBinding extends ViewDataBinding {

    /**
     * Outer card; the text view sits inside it.
     */
    @NonNull
    public final androidx.cardview.widget.CardView container;
    @NonNull
    public final android.widget.TextView toast;

    /**
     * Both views are found before this runs, and both fields are final after it.
     */
    protected ToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView container, android.widget.TextView toast) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toast = toast;
    }

    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component. With attachToRoot true, the inflated card is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToastBinding>inflateInternal(inflater, R.layout.toast, root, attachToRoot, component);
    }
    @NonNull
    public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so match_parent sizes have no parent to resolve
        // against until the view is added somewhere.
        return ViewDataBinding.<ToastBinding>inflateInternal(inflater, R.layout.toast, null, false, component);
    }
    @NonNull
    public static ToastBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToastBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from the toast layout, or the cast fails.
        return (ToastBinding)bind(component, view, R.layout.toast);
    }
}
