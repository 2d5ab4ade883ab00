/*
 * Data binding for the item_suggest_tips_title_header layout that declares no variables, so it
 * only hands out a reference to the layout's single TextView. The inflate overloads create that
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component.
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

public abstract class ItemSoldaDorTitleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSuggestCommentTitle;

  protected ItemSoldaDorTitleHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSuggestCommentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSuggestCommentTitle = tvSuggestCommentTitle;
  }

  @NonNull
  public static ItemSoldaDorTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoldaDorTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSoldaDorTitleHeaderBinding>inflateInternal(inflater, R.layout.item_suggest_tips_title_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSoldaDorTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoldaDorTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the view.
    return ViewDataBinding.<ItemSoldaDorTitleHeaderBinding>inflateInternal(inflater, R.layout.item_suggest_tips_title_header, null, false, component);
  }

  @NonNull
  public static ItemSoldaDorTitleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSoldaDorTitleHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout, so the library maps it to this
    // binding type.
    return (ItemSoldaDorTitleHeaderBinding)bind(component, view, R.layout.item_suggest_tips_title_header);
  }
}
