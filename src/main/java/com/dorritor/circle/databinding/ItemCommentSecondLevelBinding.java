/*
 * Abstract binding for the item_comment_second_level layout, a reply row. It exposes the avatar
 * ImageView, the replyContainer ConstraintLayout, the SocialTextView content view and the time
 * TextView, and holds the Comemnt and CommentViewModel variables. All the static inflate and bind
 * overloads resolve to this layout through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default one. The setters are left abstract, and each getter returns the field
 * last stored.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.Comment;
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class ItemCommentSecondLevelBinding extends ViewDataBinding {
    @Bindable
    protected Comment mComemnt;
    @Bindable
    protected CommentViewModel mViewModel;
    @NonNull
    public final ImageView ivItemCommentReplayAvatar;
    /**
     * The implementation fills this from slot 0, so it is the row's root view.
     */
    @NonNull
    public final ConstraintLayout replyContainer;
    /**
     * In the implementation this view is only located, never written, so its text is set
     * elsewhere.
     */
    @NonNull
    public final SocialTextView tvItemCommentReplayContent;
    @NonNull
    public final TextView tvItemCommentReplayTime;

    /**
     * The views arrive already cast from the bindings array; this constructor only stores them.
     */
    protected ItemCommentSecondLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivItemCommentReplayAvatar, ConstraintLayout replyContainer, SocialTextView tvItemCommentReplayContent, TextView tvItemCommentReplayTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItemCommentReplayAvatar = ivItemCommentReplayAvatar;
        this.replyContainer = replyContainer;
        this.tvItemCommentReplayContent = tvItemCommentReplayContent;
        this.tvItemCommentReplayTime = tvItemCommentReplayTime;
    }

    /**
     * Abstract; in the implementation, only this setter marks dirty state and schedules a rebind.
     */
    public abstract void setComemnt(@Nullable Comment Comemnt);

    @Nullable
    public Comment getComemnt() {
        return mComemnt;
    }

    public abstract void setViewModel(@Nullable CommentViewModel ViewModel);

    @Nullable
    public CommentViewModel getViewModel() {
        return mViewModel;
    }

    // static methods
    @NonNull
    public static ItemCommentSecondLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentSecondLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root still supplies layout params but the view is not added to
        // it.
        return ViewDataBinding.<ItemCommentSecondLevelBinding>inflateInternal(inflater, R.layout.item_comment_second_level, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentSecondLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommentSecondLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the view is neither attached nor given parent layout params.
        return ViewDataBinding.<ItemCommentSecondLevelBinding>inflateInternal(inflater, R.layout.item_comment_second_level, null, false, component);
    }

    public static ItemCommentSecondLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentSecondLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_comment_second_level for the cast to succeed.
        return (ItemCommentSecondLevelBinding) bind(component, view, R.layout.item_comment_second_level);
    }


}
