/*
 * Declares the binding type for the item_hashtag_header layout, exposing its post count text view
 * as a final field. It has no bindable variables. The static inflate and bind overloads all pass
 * this layout id to ViewDataBinding, using the default component when none is supplied.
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

@SuppressWarnings("unchecked")
public abstract class ItemHashtagHeaderBinding extends ViewDataBinding {
    /**
     * The only view exposed; callers set its text directly, since the binding holds no variables.
     */
    @NonNull
    public final TextView postCount;

    protected ItemHashtagHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView postCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postCount = postCount;
    }

    @NonNull
    public static ItemHashtagHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent to the explicit-component overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHashtagHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHashtagHeaderBinding>inflateInternal(inflater, R.layout.item_hashtag_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHashtagHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHashtagHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent or attachment, so the caller adds the root to a hierarchy.
        return ViewDataBinding.<ItemHashtagHeaderBinding>inflateInternal(inflater, R.layout.item_hashtag_header, null, false, component);
    }

    public static ItemHashtagHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHashtagHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated item_hashtag_header view; the cast relies on that layout id
        // mapping to this type.
        return (ItemHashtagHeaderBinding)bind(component, view, R.layout.item_hashtag_header);
    }
}
