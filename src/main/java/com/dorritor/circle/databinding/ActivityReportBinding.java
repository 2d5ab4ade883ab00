/*
 * Holds typed references to the report layout's FrameLayout container and RelativeLayout progress
 * bar. Static factories either inflate that layout or bind to a view already inflated from it. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated ones. Those hand R.layout.activity_report to the ViewDataBinding runtime and cast the
 * result to this type.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ActivityReportBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout reportActivityContainer;
    @NonNull
    public final RelativeLayout rlProgressBar;

    /**
     * The runtime passes in views it has already located in the inflated tree; they are stored as
     * final fields, so they stay fixed for the binding's life.
     */
    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout reportActivityContainer
        , RelativeLayout rlProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportActivityContainer = reportActivityContainer;
        this.rlProgressBar = rlProgressBar;
    }
    //region Inflate / Bind
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the new root is added to parent; when false, parent only
        // supplies layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root comes out detached and without layout params from a parent.
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an activity_report layout.
        return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
    }
    //endregion
}
