/*
 * Declares the binding type for one color option in an item detail view. It holds four bound views
 * and three bindable values: the option's AvailableColorItems, the ItemDetail being shown and a
 * Boolean hasEmptyColorChip. The setters are abstract and the concrete binding implements them,
 * recording each change and recomputing the views. The getters return the last value set, which
 * may be null. The static inflate and bind overloads without a component use DataBindingUtil's
 * default component and resolve to the view_item_detail_color layout.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.data.model.AvailableColorItems;
import com.dorritor.circle.data.model.ItemDetail;

public abstract class ViewItemDetailColorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout circleRootView;
    @NonNull
    public final ImageView colorView;
    @NonNull
    public final View selected;
    @NonNull
    public final TextView sizeTv;
    /**
     * Boxed so it can be null, and the concrete binding treats null as false.
     */
    @Bindable
    protected Boolean mHasEmptyColorChip;
    @Bindable
    protected AvailableColorItems mAvailableColorItem;
    @Bindable
    protected ItemDetail mItemDetail;

    /**
     * The view references are assigned once here and never change, and the concrete binding
     * supplies them from the mapped layout.
     */
    protected ViewItemDetailColorBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout circleRootView, ImageView colorView, View selected,
        TextView sizeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleRootView = circleRootView;
        this.colorView = colorView;
        this.selected = selected;
        this.sizeTv = sizeTv;
    }

    /**
     * Implementations store the value in mHasEmptyColorChip, so the getter and the next binding
     * pass both see it.
     */
    public abstract void setHasEmptyColorChip(@Nullable Boolean hasEmptyColorChip);

    @Nullable
    public Boolean getHasEmptyColorChip() {
        return mHasEmptyColorChip;
    }

    public abstract void setAvailableColorItem(@Nullable AvailableColorItems availableColorItem);

    @Nullable
    public AvailableColorItems getAvailableColorItem() {
        return mAvailableColorItem;
    }

    public abstract void setItemDetail(@Nullable ItemDetail itemDetail);

    @Nullable
    public ItemDetail getItemDetail() {
        return mItemDetail;
    }

    @NonNull
    public static ViewItemDetailColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemDetailColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewItemDetailColorBinding>inflateInternal(inflater, R.layout.view_item_detail_color, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewItemDetailColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemDetailColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, which leaves the caller to add the view
        // to a container.
        return ViewDataBinding.<ViewItemDetailColorBinding>inflateInternal(inflater, R.layout.view_item_detail_color, null, false, bindingComponent);
    }

    @NonNull
    public static ViewItemDetailColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemDetailColorBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast to this type.
        return (ViewItemDetailColorBinding)bind(bindingComponent, view, R.layout.view_item_detail_color);
    }
}
