/*
 * Abstract binding for the item_comment_second_level_controller layout. It holds one TextView plus
 * a position and a CommentViewModel variable. Every static inflate and bind overload resolves to
 * this layout through ViewDataBinding, using DataBindingUtil's default component when none is
 * given. The setters are abstract, and each getter returns the field last stored.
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
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;

public abstract class ItemCommentSecondLevelControllerBinding extends ViewDataBinding {
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected CommentViewModel mViewModel;
    @NonNull
    public final TextView tvCommentItemSecondController;

    /**
     * The TextView arrives already resolved from the layout; this constructor only stores it.
     */
    protected ItemCommentSecondLevelControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCommentItemSecondController) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCommentItemSecondController = tvCommentItemSecondController;
    }

    /**
     * Abstract, so the subclass decides how a new position is bound.
     */
    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setViewModel(@Nullable CommentViewModel ViewModel);

    @Nullable
    public CommentViewModel getViewModel() {
        return mViewModel;
    }

    // static methods
    @NonNull
    public static ItemCommentSecondLevelControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentSecondLevelControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still supplies layout params but the view is not added to
        // it.
        return ViewDataBinding.<ItemCommentSecondLevelControllerBinding>inflateInternal(inflater, R.layout.item_comment_second_level_controller, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentSecondLevelControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentSecondLevelControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the view is neither attached nor given parent layout params.
        return ViewDataBinding.<ItemCommentSecondLevelControllerBinding>inflateInternal(inflater, R.layout.item_comment_second_level_controller, null, false, component);
    }

    public static ItemCommentSecondLevelControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentSecondLevelControllerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_comment_second_level_controller for the cast to
        // succeed.
        return (ItemCommentSecondLevelControllerBinding) bind(component, view, R.layout.item_comment_second_level_controller);
    }


}
