/*
 * Abstract binding for the item_comment_mention_user layout. It holds the User and
 * SuggestUserDelegate variables and exposes the avatar ImageView, the nickname badge sub-binding
 * and the user-name TextView. Every static inflate and bind overload ends in ViewDataBinding with
 * this layout id; the overloads without a component pass DataBindingUtil's default component. The
 * setters are abstract, so the subclass decides how a new value marks dirty state, while each
 * getter returns the last value stored.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegate;
import com.dorritor.circle.data.model.User;

public abstract class ItemCommentMentionUserBinding extends ViewDataBinding {
    @Bindable
    protected User mUser;
    @Bindable
    protected SuggestUserDelegate mViewModel;
    @NonNull
    public final ImageView ivCommentMentionUserAvatar;
    /**
     * This is the binding of an included badge layout, not a plain view; the subclass pushes the
     * badge url and nickname into it.
     */
    @NonNull
    public final ComponentBadgeBinding tvCommentMentionUserNickname;
    @NonNull
    public final TextView tvCommentMentionUserUserName;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * implementation passes 1 for this badge binding.
     */
    protected ItemCommentMentionUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCommentMentionUserAvatar, ComponentBadgeBinding tvCommentMentionUserNickname, TextView tvCommentMentionUserUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCommentMentionUserAvatar = ivCommentMentionUserAvatar;
        this.tvCommentMentionUserNickname = tvCommentMentionUserNickname;
        this.tvCommentMentionUserUserName = tvCommentMentionUserUserName;
    }

    public abstract void setUser(@Nullable User User);

    @Nullable
    public User getUser() {
        return mUser;
    }

    public abstract void setViewModel(@Nullable SuggestUserDelegate ViewModel);

    @Nullable
    public SuggestUserDelegate getViewModel() {
        return mViewModel;
    }

    // static methods
    @NonNull
    public static ItemCommentMentionUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentMentionUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still supplies layout params to the inflated view but does
        // not receive it as a child.
        return ViewDataBinding.<ItemCommentMentionUserBinding>inflateInternal(inflater, R.layout.item_comment_mention_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentMentionUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentMentionUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the view is neither attached nor given layout params from a parent.
        return ViewDataBinding.<ItemCommentMentionUserBinding>inflateInternal(inflater, R.layout.item_comment_mention_user, null, false, component);
    }

    public static ItemCommentMentionUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentMentionUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_comment_mention_user; the cast relies on the base bind
        // returning a binding for that layout id.
        return (ItemCommentMentionUserBinding) bind(component, view, R.layout.item_comment_mention_user);
    }


}
