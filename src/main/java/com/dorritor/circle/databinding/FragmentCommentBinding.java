/*
 * Declares the typed view handle for the comment screen layout. Its final fields hold the views
 * that a subclass finds in the inflated tree and passes to the constructor. Two bindable values, a
 * profile image URL and a CommentViewModel, hold the data the layout reads.
 * FragmentCommentBindingImpl implements the setters so that each call marks a dirty bit and
 * requests a rebind. The static inflate and bind methods create or attach an instance for
 * R.layout.fragment_comment, using the default binding component when none is given.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.comment.CommentEditText;
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;

public abstract class FragmentCommentBinding extends ViewDataBinding {

    @NonNull
    public final CommentEditText etCommentInput;
    @NonNull
    public final Group groupReplyModeViews;
    @NonNull
    public final Group groupSuggestComment;
    @NonNull
    public final ImageView ivCommentAvatar;
    @NonNull
    public final ImageView ivCommentReplyModeClose;
    @NonNull
    public final ImageView ivCommentSend;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvCommentList;
    @NonNull
    public final RecyclerView rvCommentMentionHashtagList;
    @NonNull
    public final RecyclerView rvCommentMentionUserList;
    @NonNull
    public final RecyclerView rvCommentSuggestList;
    @NonNull
    public final CoordinatorLayout snackBarAnchorView;
    @NonNull
    public final Toolbar tbCommentTitle;
    @NonNull
    public final TextView tvCommentReplyModeUsername;
    @NonNull
    public final View viewCommentInputLine;
    @NonNull
    public final View viewCommentSuggestLine;
    @NonNull
    public final View viewReplyModeLine;

    /**
     * Backing field of the bindable image URL. It is protected so the subclass setter can store
     * into it before raising the change.
     */
    @Bindable
    protected String mUserProfileImageUrl;
    @Bindable
    protected CommentViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * view arguments arrive in parameter order, which differs from the order of the layout's
     * slots.
     */
    protected FragmentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommentEditText etCommentInput, Group groupReplyModeViews, Group groupSuggestComment, ImageView ivCommentAvatar, ImageView ivCommentReplyModeClose, ImageView ivCommentSend, ProgressBar progressBar, RecyclerView rvCommentList, RecyclerView rvCommentMentionHashtagList, RecyclerView rvCommentMentionUserList, RecyclerView rvCommentSuggestList, CoordinatorLayout snackBarAnchorView, Toolbar tbCommentTitle, TextView tvCommentReplyModeUsername, View viewCommentInputLine, View viewCommentSuggestLine, View viewReplyModeLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCommentInput = etCommentInput;
        this.groupReplyModeViews = groupReplyModeViews;
        this.groupSuggestComment = groupSuggestComment;
        this.ivCommentAvatar = ivCommentAvatar;
        this.ivCommentReplyModeClose = ivCommentReplyModeClose;
        this.ivCommentSend = ivCommentSend;
        this.progressBar = progressBar;
        this.rvCommentList = rvCommentList;
        this.rvCommentMentionHashtagList = rvCommentMentionHashtagList;
        this.rvCommentMentionUserList = rvCommentMentionUserList;
        this.rvCommentSuggestList = rvCommentSuggestList;
        this.snackBarAnchorView = snackBarAnchorView;
        this.tbCommentTitle = tbCommentTitle;
        this.tvCommentReplyModeUsername = tvCommentReplyModeUsername;
        this.viewCommentInputLine = viewCommentInputLine;
        this.viewCommentSuggestLine = viewCommentSuggestLine;
        this.viewReplyModeLine = viewReplyModeLine;
    }

    /**
     * The implementation stores the value and triggers a rebind. The getter below reads the stored
     * field and returns null until a value is set.
     */
    public abstract void setUserProfileImageUrl(@Nullable String userProfileImageUrl);

    @Nullable
    public String getUserProfileImageUrl() {
        return mUserProfileImageUrl;
    }

    public abstract void setViewModel(@Nullable CommentViewModel viewModel);

    @Nullable
    public CommentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then follows the four-argument path. When attachToRoot is
        // true, the new tree is added to root as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_comment and returns its binding typed as this class.
        return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no layout parameters from a parent are
        // applied and the caller must add the root view itself.
        return ViewDataBinding.<FragmentCommentBinding>inflateInternal(inflater, R.layout.fragment_comment, null, false, component);
    }
    @NonNull
    public static FragmentCommentBinding bind(@NonNull View view) {
        // Attaches a binding to a view of this layout that is already inflated, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view comes from R.layout.fragment_comment, because bind looks up
        // the binding for that layout id.
        return (FragmentCommentBinding)bind(component, view, R.layout.fragment_comment);
    }
}
