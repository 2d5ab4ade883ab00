/*
 * Binding for the item_sign_up_gender_show layout. It exposes its one text view as showGender and
 * builds on CaptionBinding2. It can be created by inflating the layout with or without a parent,
 * or by binding to an existing view. The text view is shared with the superclass through its
 * constructor.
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

public abstract class ItemSignUpGenderShowBinding extends app.databinding.CaptionBinding2 {
    @NonNull
    public static ItemSignUpGenderShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The deprecated overloads take one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSignUpGenderShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.<ItemSignUpGenderShowBinding>inflateInternal(inflater, R.layout.item_sign_up_gender_show, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSignUpGenderShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSignUpGenderShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view is not attached to any group.
        return ViewDataBinding.<ItemSignUpGenderShowBinding>inflateInternal(inflater, R.layout.item_sign_up_gender_show, null, false, component);
    }

    public static ItemSignUpGenderShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSignUpGenderShowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_sign_up_gender_show.
        return (ItemSignUpGenderShowBinding)bind(component, view, R.layout.item_sign_up_gender_show);
    }

    @NonNull
    public final TextView showGender;

    protected ItemSignUpGenderShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView showGender) {
        // The same text view is passed to the superclass and also kept in showGender, so both
        // refer to the one view.
        super(_bindingComponent, _root, _localFieldCount, showGender);
        this.showGender = showGender;
    }

}
