/*
 * Declares the typed view handle for the custom dialog layout, holding its title, message and two
 * button TextViews as final fields set once by the constructor. The static inflate and bind
 * methods create or attach an instance for R.layout.fragment_custom_dialog, using the default
 * binding component when none is given.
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

public abstract class FragmentCustomDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView dialogCustomLeftButton;
    @NonNull
    public final android.widget.TextView dialogCustomMessage;
    @NonNull
    public final android.widget.TextView dialogCustomRightButton;
    @NonNull
    public final android.widget.TextView dialogCustomTitle;

    /**
     * The four TextViews arrive in this fixed order and are stored unchanged, while
     * _localFieldCount goes to the base class.
     */
    protected FragmentCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView dialogCustomLeftButton, android.widget.TextView dialogCustomMessage, android.widget.TextView dialogCustomRightButton, android.widget.TextView dialogCustomTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogCustomLeftButton = dialogCustomLeftButton;
        this.dialogCustomMessage = dialogCustomMessage;
        this.dialogCustomRightButton = dialogCustomRightButton;
        this.dialogCustomTitle = dialogCustomTitle;
    }

    @NonNull
    public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
        return ViewDataBinding.<FragmentCustomDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_dialog, null, false, component);
    }
    @NonNull
    public static FragmentCustomDialogBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from R.layout.fragment_custom_dialog.
        return (FragmentCustomDialogBinding)bind(component, view, R.layout.fragment_custom_dialog);
    }
}
