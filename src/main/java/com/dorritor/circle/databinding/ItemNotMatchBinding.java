/*
 * Wraps the item_not_match layout as a binding with three views: the footer ConstraintLayout and
 * two text views for the no-matches message and its caption. The static factories either inflate
 * item_not_match or attach to a view that is already inflated. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the overloads that take
 * one, so every path ends in the same library call with this layout id.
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

public abstract class ItemNotMatchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout exploreFooter;

  @NonNull
  public final TextView noMatches;

  @NonNull
  public final TextView noMatchesCaption;

  /**
   * Each view reference is set once here and is final, so a binding instance always points at the
   * views of the layout it was built from.
   */
  protected ItemNotMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout exploreFooter, TextView noMatches, TextView noMatchesCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreFooter = exploreFooter;
    this.noMatches = noMatches;
    this.noMatchesCaption = noMatchesCaption;
  }

  @NonNull
  public static ItemNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build layout parameters, and the caller must
    // add the returned root view itself.
    return ViewDataBinding.<ItemNotMatchBinding>inflateInternal(inflater, R.layout.item_not_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the root view has no layout parameters from a container
    // until one is added later.
    return ViewDataBinding.<ItemNotMatchBinding>inflateInternal(inflater, R.layout.item_not_match, null, false, component);
  }

  public static ItemNotMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library builds the binding that matches item_not_match for
    // this view before the cast.
    return (ItemNotMatchBinding)bind(component, view, R.layout.item_not_match);
  }
}
