/*
 * Exposes the single TextView optionTitle of the item_option_comment_header layout. Static inflate
 * and bind overloads either inflate that layout or wrap an existing view, both through
 * ViewDataBinding. The type declares no bindable variables, so optionTitle is the only handle it
 * adds.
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

public abstract class ItemOptionCommentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView optionTitle;

  /**
   * Stores the TextView that the subclass found while mapping the layout.
   */
  protected ItemOptionCommentHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView optionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionTitle = optionTitle;
  }

  /**
   * Inflates with the default component. root and attachToRoot follow LayoutInflater.inflate.
   */
  @NonNull
  public static ItemOptionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOptionCommentHeaderBinding>inflateInternal(inflater, R.layout.item_option_comment_header, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is returned detached and the caller must attach it.
   */
  @NonNull
  public static ItemOptionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOptionCommentHeaderBinding>inflateInternal(inflater, R.layout.item_option_comment_header, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating one.
   */
  public static ItemOptionCommentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOptionCommentHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to expect; the result is cast to this type.
    return (ItemOptionCommentHeaderBinding)bind(component, view, R.layout.item_option_comment_header);
  }
}
