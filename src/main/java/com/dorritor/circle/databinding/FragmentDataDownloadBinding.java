/*
 * Declares the typed view handle for the data download screen. Its final fields hold a toolbar, a
 * description TextView, three description rows, a request row, a progress bar and a
 * CoordinatorLayout, each set once by the constructor. It declares no bindable variables. The
 * static inflate and bind methods create or attach an instance for
 * R.layout.fragment_data_download, using the default binding component when none is given.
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

public abstract class FragmentDataDownloadBinding extends ViewDataBinding {

    /**
     * Fields are public and final, so callers reach the views directly and cannot reassign them.
     */
    @NonNull
    public final android.widget.LinearLayout dataDownloadFragmentDescription1;
    @NonNull
    public final android.widget.LinearLayout dataDownloadFragmentDescription2;
    @NonNull
    public final android.widget.LinearLayout dataDownloadFragmentDescription3;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout requestData;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout snackBarAnchorView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Parameters follow the field order. The subclass supplies the views from its mapped slots, so
     * any reordering must change both sides together.
     */
    protected FragmentDataDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout dataDownloadFragmentDescription1, android.widget.LinearLayout dataDownloadFragmentDescription2, android.widget.LinearLayout dataDownloadFragmentDescription3, android.widget.TextView description, android.widget.ProgressBar progressBar, android.widget.LinearLayout requestData, androidx.coordinatorlayout.widget.CoordinatorLayout snackBarAnchorView, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataDownloadFragmentDescription1 = dataDownloadFragmentDescription1;
        this.dataDownloadFragmentDescription2 = dataDownloadFragmentDescription2;
        this.dataDownloadFragmentDescription3 = dataDownloadFragmentDescription3;
        this.description = description;
        this.progressBar = progressBar;
        this.requestData = requestData;
        this.snackBarAnchorView = snackBarAnchorView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentDataDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the inflated tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDataDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_data_download and returns its binding cast to this class.
        return ViewDataBinding.<FragmentDataDownloadBinding>inflateInternal(inflater, R.layout.fragment_data_download, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDataDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDataDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the caller must add the returned root view itself.
        return ViewDataBinding.<FragmentDataDownloadBinding>inflateInternal(inflater, R.layout.fragment_data_download, null, false, component);
    }
    @NonNull
    public static FragmentDataDownloadBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDataDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from R.layout.fragment_data_download.
        return (FragmentDataDownloadBinding)bind(component, view, R.layout.fragment_data_download);
    }
}
