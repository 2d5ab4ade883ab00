/*
 * Gives typed access to the two views of the fragment_tips_list layout, a RecyclerView and a
 * Toolbar, along with the static entry points that create the binding. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_tips_list. The
 * overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentTipsListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolBar;
    /**
     * Stores views that the concrete binding has already looked up; _localFieldCount tells the
     * base class how many observed fields it tracks.
     */
    protected FragmentTipsListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, RecyclerView recyclerView,
        Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    /**
     * root may be null, in which case nothing is attached whatever attachToRoot says.
     */
    public static FragmentTipsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTipsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTipsListBinding>inflateInternal(inflater, R.layout.fragment_tips_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and has no
     * layout params from a parent.
     */
    public static FragmentTipsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTipsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentTipsListBinding>inflateInternal(inflater, R.layout.fragment_tips_list, null, false, component);
    }

    /**
     * view is expected to be the root of a fragment_tips_list layout that was inflated earlier;
     * the result is cast to this type.
     */
    public static FragmentTipsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTipsListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTipsListBinding)bind(component, view, R.layout.fragment_tips_list);
    }
}
