/*
 * Exposes the home screen's tab strip, pager and two plain views as typed fields, taken from
 * fragment_veldenix_home. The static inflate and bind overloads reach ViewDataBinding with that
 * layout id, and the default component is substituted when none is passed. Values arrive once
 * through the protected constructor from the subclass's mapped array.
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

/**
 * Binding for fragment_veldenix_home; holds four id-mapped views and no includes.
 */
public abstract class FragmentVeldenixHomeBinding extends ViewDataBinding {
  /**
   * A plain View, not a widget subclass, so only View methods apply to it.
   */
  @NonNull
  public final View bottomTabMask;

  @NonNull
  public final View dividerLine;

  /**
   * Paired in the same layout with viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The local field count is forwarded to ViewDataBinding. The subclass passes 0, because it
   * observes nothing.
   */
  protected FragmentVeldenixHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomTabMask, View dividerLine, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabMask = bottomTabMask;
    this.dividerLine = dividerLine;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentVeldenixHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. A false attachToRoot leaves the view detached from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVeldenixHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass that is bound to the newly inflated views.
    return ViewDataBinding.<FragmentVeldenixHomeBinding>inflateInternal(inflater, R.layout.fragment_veldenix_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVeldenixHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVeldenixHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVeldenixHomeBinding>inflateInternal(inflater, R.layout.fragment_veldenix_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentVeldenixHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVeldenixHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be inflated from fragment_veldenix_home.
    return (FragmentVeldenixHomeBinding)bind(component, view, R.layout.fragment_veldenix_home);
  }
}
