/*
 * Typed binding for the item_tag_no_match layout, holding a ConstraintLayout and two TextViews and
 * declaring no bindable variables. All inflate overloads end in ViewDataBinding.inflateInternal
 * with that layout id, and all bind overloads end in bind. Those without a component argument use
 * DataBindingUtil's default component. Those without a root inflate detached.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemTagNoMatchBinding extends ViewDataBinding {
  /**
   * All three view fields are final and non-null, set once by the constructor from the mapped
   * layout.
   */
  @NonNull
  public final ConstraintLayout exploreFooter;

  @NonNull
  public final TextView noMatches;

  @NonNull
  public final TextView noMatchesCaption;

  /**
   * The views are passed by position, so the subclass must pass them in the order exploreFooter,
   * noMatches, noMatchesCaption. The two TextViews share a type, so swapping them would still
   * compile.
   */
  protected ItemTagNoMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout exploreFooter, TextView noMatches, TextView noMatchesCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreFooter = exploreFooter;
    this.noMatches = noMatches;
    this.noMatchesCaption = noMatchesCaption;
  }

  @NonNull
  public static ItemTagNoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tag_no_match, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTagNoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagNoMatchBinding>inflateInternal(inflater, R.layout.item_tag_no_match, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null root and attachToRoot false, so the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ItemTagNoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tag_no_match, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTagNoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagNoMatchBinding>inflateInternal(inflater, R.layout.item_tag_no_match, null, false, component);
  }

  /**
   * For a view already inflated from item_tag_no_match; uses the default component.
   */
  public static ItemTagNoMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemTagNoMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding that bind returns for this layout id.
    return (ItemTagNoMatchBinding)bind(component, view, R.layout.item_tag_no_match);
  }
}
