/*
 * Declares the views and five bindable values of the post_comment_input layout: an image URL, an
 * input hint, the input text, and two booleans for focus and whether the soft keyboard shows. A
 * subclass implements the setters. The static inflate and bind overloads create or attach the
 * binding for that layout through ViewDataBinding, and use DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

/**
 * Exposes each bound view as a final field and each variable through a getter that reads its
 * protected field.
 */
public abstract class PostCommentInputBinding extends ViewDataBinding {

    //--- Begin: variableSetter

    @androidx.databinding.Bindable
    protected String mImageUrl;

    /**
     * The string values may be null, since their setters accept null.
     */
    @androidx.databinding.Bindable
    protected String mInputHint;

    @androidx.databinding.Bindable
    protected String mInputText;

    /**
     * Primitive, so it reads false until a setter assigns it, and getFocus never returns null.
     */
    @androidx.databinding.Bindable
    protected boolean mFocus;

    @androidx.databinding.Bindable
    protected boolean mSoftKeyBoardIsShow;

/**
 * Left to a subclass; the string setters accept null, while the boolean setters take a primitive.
 */
public abstract void setImageUrl(@androidx.annotation.Nullable java.lang.String ImageUrl);
public abstract void setInputHint(@androidx.annotation.Nullable java.lang.String InputHint);
public abstract void setInputText(@androidx.annotation.Nullable java.lang.String InputText);
public abstract void setFocus(boolean Focus);
public abstract void setSoftKeyBoardIsShow(boolean SoftKeyBoardIsShow);

    //--- End: variableSetter

    //--- Begin: view
    @androidx.annotation.NonNull
    public final android.widget.ImageView avatar;

    @androidx.annotation.NonNull
    public final android.widget.ImageView divider;

    @androidx.annotation.NonNull
    public final android.widget.EditText editText;

    @androidx.annotation.NonNull
    public final android.widget.TextView editTextHint;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputLayout;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputRoot;

    @androidx.annotation.NonNull
    public final android.view.View mask;

    @androidx.annotation.NonNull
    public final android.widget.TextView post;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout snackBarAnchorView;

    //--- End: view

    protected PostCommentInputBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final android.widget.ImageView avatar
        , final android.widget.ImageView divider
        , final android.widget.EditText editText
        , final android.widget.TextView editTextHint
        , final androidx.constraintlayout.widget.ConstraintLayout inputLayout
        , final androidx.constraintlayout.widget.ConstraintLayout inputRoot
        , final android.view.View mask
        , final android.widget.TextView post
        , final androidx.recyclerview.widget.RecyclerView recycleView
        , final androidx.coordinatorlayout.widget.CoordinatorLayout snackBarAnchorView
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.divider = divider;
        this.editText = editText;
        this.editTextHint = editTextHint;
        this.inputLayout = inputLayout;
        this.inputRoot = inputRoot;
        this.mask = mask;
        this.post = post;
        this.recycleView = recycleView;
        this.snackBarAnchorView = snackBarAnchorView;
    }

    
    public java.lang.String getImageUrl() {
        return mImageUrl;
    }
    public java.lang.String getInputHint() {
        return mInputHint;
    }
    public java.lang.String getInputText() {
        return mInputText;
    }
    public boolean getFocus() {
        return mFocus;
    }
    public boolean getSoftKeyBoardIsShow() {
        return mSoftKeyBoardIsShow;
    }
    //--- Begin: inflate
    @NonNull
    public static PostCommentInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates post_comment_input with the default component, adding it to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PostCommentInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The deprecated form lets a caller choose the binding component, which may be null.
        return (PostCommentInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_comment_input,
            root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PostCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PostCommentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attaching, the caller must add the returned root view to a
        // container.
        return (PostCommentInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_comment_input, null, false, bindingComponent);
    }

    @NonNull
    public static PostCommentInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PostCommentInputBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from post_comment_input rather than inflating again.
        return (PostCommentInputBinding)bind(bindingComponent, view, R.layout.post_comment_input);
    }
    //--- End: inflate
}
