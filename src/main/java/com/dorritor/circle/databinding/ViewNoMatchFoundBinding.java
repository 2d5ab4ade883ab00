/*
 * Declares the binding type for the no-match-found layout, holding its title text view and a
 * nullable bindable title string. setTitle is abstract so the concrete binding can record the
 * change and schedule the text update, and getTitle returns the last value set. The inflate and
 * bind overloads without a component fall back to DataBindingUtil's default component and target
 * the view_no_match_found layout.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ViewNoMatchFoundBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    /**
     * Stays null until setTitle runs, and while it is null the concrete binding shows the shared
     * empty-view title instead.
     */
    @Bindable
    protected String mTitle;

    protected ViewNoMatchFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ViewNoMatchFoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNoMatchFoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewNoMatchFoundBinding>inflateInternal(inflater, R.layout.view_no_match_found, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewNoMatchFoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNoMatchFoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached, so the caller adds the root to a container.
        return ViewDataBinding.<ViewNoMatchFoundBinding>inflateInternal(inflater, R.layout.view_no_match_found, null, false, bindingComponent);
    }

    @NonNull
    public static ViewNoMatchFoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNoMatchFoundBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view passed in should come from the view_no_match_found layout, since the result is
        // cast to this type.
        return (ViewNoMatchFoundBinding)bind(bindingComponent, view, R.layout.view_no_match_found);
    }
}
