/*
 * Binding for the item_sign_up_gender layout. It exposes the one text view as genderName and
 * builds on SingleTextBinding7. It can be created by inflating the layout with or without a
 * parent, or by binding to a view that is already inflated. The text view reference is handed to
 * the superclass as well as stored here.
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

public abstract class ItemSignUpGenderBinding extends app.databinding.SingleTextBinding7 {
    @NonNull
    public static ItemSignUpGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The deprecated overloads take one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSignUpGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return ViewDataBinding.<ItemSignUpGenderBinding>inflateInternal(inflater, R.layout.item_sign_up_gender, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSignUpGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSignUpGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view is not attached.
        return ViewDataBinding.<ItemSignUpGenderBinding>inflateInternal(inflater, R.layout.item_sign_up_gender, null, false, component);
    }

    public static ItemSignUpGenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSignUpGenderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_sign_up_gender.
        return (ItemSignUpGenderBinding)bind(component, view, R.layout.item_sign_up_gender);
    }

    @NonNull
    public final TextView genderName;

    protected ItemSignUpGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView genderName) {
        // The same text view is passed to the superclass and also kept in genderName, so both
        // refer to the one view.
        super(_bindingComponent, _root, _localFieldCount, genderName);
        this.genderName = genderName;
    }

}
