/*
 * Gives typed access to the single RecyclerView of the fragment_tips_option layout and creates the
 * binding from a LayoutInflater or an existing view. The shorter overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_tips_option.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentTipsOptionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * recyclerView arrives already looked up and is only stored here; _localFieldCount goes to the
     * base class unchanged.
     */
    protected FragmentTipsOptionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * A null root means the inflated view is attached nowhere, even when attachToRoot is true.
     */
    public static FragmentTipsOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTipsOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTipsOptionBinding>inflateInternal(inflater, R.layout.fragment_tips_option, root, attachToRoot, component);
    }

    /**
     * Uses a null parent and attachToRoot false, so the caller adds the returned root to a
     * container itself.
     */
    public static FragmentTipsOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTipsOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentTipsOptionBinding>inflateInternal(inflater, R.layout.fragment_tips_option, null, false, component);
    }

    /**
     * The cast result is valid only when view is the root of a fragment_tips_option layout.
     */
    public static FragmentTipsOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTipsOptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTipsOptionBinding)bind(component, view, R.layout.fragment_tips_option);
    }
}
