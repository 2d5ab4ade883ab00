/*
 * Holds the single Material radio button of the report_radio_button layout and offers static
 * inflate and bind factories. The layout declares no variables, so the class exposes no setters or
 * getters, only the view field.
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

public abstract class ReportRadioButtonBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never reassigned.
     */
    @NonNull
    public final com.google.android.material.radiobutton.MaterialRadioButton radioButton;

    /**
     * The radio button arrives already found, and the local field count goes straight to
     * ViewDataBinding.
     */
    protected ReportRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.radiobutton.MaterialRadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    @NonNull
    public static ReportRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component lets app-wide binding adapters apply. When attachToRoot is
        // false, root is used only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReportRadioButtonBinding>inflateInternal(inflater, R.layout.report_radio_button, root, attachToRoot, component);
    }
    @NonNull
    public static ReportRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is created detached and without parent layout params.
        return ViewDataBinding.<ReportRadioButtonBinding>inflateInternal(inflater, R.layout.report_radio_button, null, false, component);
    }
    @NonNull
    public static ReportRadioButtonBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReportRadioButtonBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Fails on the cast if the view was not inflated from report_radio_button.
        return (ReportRadioButtonBinding)bind(component, view, R.layout.report_radio_button);
    }
}
