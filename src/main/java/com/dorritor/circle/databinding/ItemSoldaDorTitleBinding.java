/*
 * Abstract data binding for the item_suggest_tips_title layout: it holds the layout's single
 * TextView and two bindable variables, a title string and a BaseTipsUploadReviewViewModel. The
 * setters are abstract so a subclass can record each change and schedule a rebind. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with that layout
 * id, so callers get back whichever concrete binding the data binding library maps to the layout.
 * The overloads without a component argument fill in DataBindingUtil's default component.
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
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel;

public abstract class ItemSoldaDorTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSuggestCommentTitle;

  /**
   * Holds the last value given to setTitle and is null until one is set; the subclass reads it
   * both when binding the text and when the view is tapped.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected BaseTipsUploadReviewViewModel mViewModel;

  protected ItemSoldaDorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSuggestCommentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSuggestCommentTitle = tvSuggestCommentTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable BaseTipsUploadReviewViewModel ViewModel);

  @Nullable
  public BaseTipsUploadReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSoldaDorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; when attachToRoot is false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoldaDorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSoldaDorTitleBinding>inflateInternal(inflater, R.layout.item_suggest_tips_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSoldaDorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoldaDorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSoldaDorTitleBinding>inflateInternal(inflater, R.layout.item_suggest_tips_title, null, false, component);
  }

  @NonNull
  public static ItemSoldaDorTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoldaDorTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout, so the library maps it to this
    // binding type.
    return (ItemSoldaDorTitleBinding)bind(component, view, R.layout.item_suggest_tips_title);
  }
}
