/*
 * Abstract binding for the item_selection layout. It holds one Selection and can be created either
 * by inflating that layout or by binding to a view that is already inflated. The subclass stores
 * the value and refreshes the view in setSelection.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.Selection;

public abstract class ItemSelectionBinding extends ViewDataBinding {
    @NonNull
    public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The deprecated overloads below take one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. root can still supply
        // layout params when the view is not attached.
        return ViewDataBinding.<ItemSelectionBinding>inflateInternal(inflater, R.layout.item_selection, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the result is not attached to any view group.
        return ViewDataBinding.<ItemSelectionBinding>inflateInternal(inflater, R.layout.item_selection, null, false, component);
    }

    public static ItemSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the given view was inflated from item_selection.
        return (ItemSelectionBinding)bind(component, view, R.layout.item_selection);
    }

    protected ItemSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass stores the value in mSelection, marks it dirty and schedules a rebind.
     */
    public abstract void setSelection(@Nullable Selection selection);

    @Nullable
    public Selection getSelection() {
        // Null until setSelection has been called.
        return mSelection;
    }

    /**
     * Bindable so that property-change notifications can refer to it.
     */
    @Bindable
    protected Selection mSelection;
}
