/*
 * Gives typed access to the post-home screen's bottom tab mask, divider line, tab layout and
 * ViewPager2, and supplies factory methods for it. Every inflate and bind overload resolves
 * against the fragment_post_home layout, and those without a component use DataBindingUtil's
 * default.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorritor.circle.R;

public abstract class FragmentPostHomeBinding extends ViewDataBinding {
  @NonNull
  public final View bottomTabMask;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The four views arrive already cast by the subclass from its mapped slot array, in the order of
   * this parameter list.
   */
  protected FragmentPostHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomTabMask, View dividerLine, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabMask = bottomTabMask;
    this.dividerLine = dividerLine;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPostHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in, so this call ends in the same inflateInternal path as
    // the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_post_home, adding the tree to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentPostHomeBinding>inflateInternal(inflater, R.layout.fragment_post_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is created with no parent and left unattached.
    return ViewDataBinding.<FragmentPostHomeBinding>inflateInternal(inflater, R.layout.fragment_post_home, null, false, component);
  }

  public static FragmentPostHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // This finds the binding of a view already inflated from fragment_post_home and casts it to
    // this type.
    return (FragmentPostHomeBinding)bind(component, view, R.layout.fragment_post_home);
  }
}
