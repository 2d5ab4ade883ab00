/*
 * Holds a ViewPager2 and an AutoTabLayout from R.layout.fragment_save_home. It supplies factories
 * that inflate that layout or attach a binding to an existing root. The binding declares no
 * variables, so the two view references are all it carries.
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

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.user.profile.info.saves.AutoTabLayout;

public abstract class FragmentSaveHomeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 saveViewPage;

  @NonNull
  public final AutoTabLayout tabLayout;

  /**
   * Both views arrive already located, and they are assigned once to final fields.
   */
  protected FragmentSaveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 saveViewPage, AutoTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveViewPage = saveViewPage;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentSaveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component on. With attachToParent true, the new root is added to parent
    // right away.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveHomeBinding>inflateInternal(inflater, R.layout.fragment_save_home, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSaveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the returned root is detached and has no layout parameters taken from
    // a parent.
    return ViewDataBinding.<FragmentSaveHomeBinding>inflateInternal(inflater, R.layout.fragment_save_home, null, false, component);
  }

  public static FragmentSaveHomeBinding bind(@NonNull View view) {
    // The view given must be the root of a fragment_save_home inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSaveHomeBinding)bind(component, view, R.layout.fragment_save_home);
  }
}
