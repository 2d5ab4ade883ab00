/*
 * Gives typed access to the two views of the fragment_outfit_detail_pager layout: its root
 * ConstraintLayout and a ViewPager2. Every static inflate and bind method passes that layout id to
 * ViewDataBinding, which creates the concrete subclass that supplies both views to the
 * constructor. There are no bindable variables, so the object only holds view references for its
 * caller.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorritor.circle.R;

public abstract class FragmentGalroLioPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Passes the first three arguments to ViewDataBinding and stores the two views, which then stay
   * fixed for the life of the binding.
   */
  protected FragmentGalroLioPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component. With a non-null root and attachToRoot false, root only supplies
   * layout parameters and the view stays detached.
   */
  @NonNull
  public static FragmentGalroLioPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_outfit_detail_pager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGalroLioPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_outfit_detail_pager and returns it already cast to this binding type.
    return ViewDataBinding.<FragmentGalroLioPagerBinding>inflateInternal(inflater, R.layout.fragment_outfit_detail_pager, root, attachToRoot, component);
  }

  /**
   * Inflates the view detached from any parent; the caller must add getRoot() to the hierarchy.
   */
  @NonNull
  public static FragmentGalroLioPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_outfit_detail_pager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGalroLioPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGalroLioPagerBinding>inflateInternal(inflater, R.layout.fragment_outfit_detail_pager, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout, using the default component.
   */
  public static FragmentGalroLioPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentGalroLioPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this layout's type.
    return (FragmentGalroLioPagerBinding)bind(component, view, R.layout.fragment_outfit_detail_pager);
  }
}
