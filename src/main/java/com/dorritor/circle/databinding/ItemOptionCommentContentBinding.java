/*
 * Declares the view handles and the isSelect variable for the item_option_comment_content layout:
 * a ConstraintLayout root, a text view and an image button view. The static inflate and bind
 * overloads create or wrap these views through ViewDataBinding. Callers then pass a selection
 * state to setIsSelect, which a subclass implements. It stores the value in mIsSelect and
 * schedules the views to be updated on the next binding pass.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemOptionCommentContentBinding extends ViewDataBinding {
  /**
   * Last value passed to setIsSelect. Null is allowed, and getIsSelect returns it as stored.
   */
  @Bindable
  protected Boolean mIsSelect;

  @NonNull
  public final ConstraintLayout contentOptionLayout;

  @NonNull
  public final AppCompatTextView contentOptionText;

  @NonNull
  public final AppCompatImageView optionButton;

  /**
   * Stores the three views the subclass located in its mapped array.
   */
  protected ItemOptionCommentContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentOptionLayout,
      AppCompatTextView contentOptionText, AppCompatImageView optionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentOptionLayout = contentOptionLayout;
    this.contentOptionText = contentOptionText;
    this.optionButton = optionButton;
  }

  /**
   * An implementation must store the value and mark it dirty. The views change only when pending
   * bindings execute, not during this call.
   */
  public abstract void setIsSelect(@Nullable Boolean IsSelect);

  @Nullable
  public Boolean getIsSelect() {
    return mIsSelect;
  }

  /**
   * Uses the default DataBindingComponent. root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ItemOptionCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOptionCommentContentBinding>inflateInternal(inflater, R.layout.item_option_comment_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOptionCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned root view is detached and has no parent layout
    // params.
    return ViewDataBinding.<ItemOptionCommentContentBinding>inflateInternal(inflater, R.layout.item_option_comment_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_option_comment_content.
   */
  public static ItemOptionCommentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOptionCommentContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOptionCommentContentBinding)bind(component, view, R.layout.item_option_comment_content);
  }
}
