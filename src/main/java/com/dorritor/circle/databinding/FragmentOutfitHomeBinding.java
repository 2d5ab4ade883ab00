/*
 * Exposes a TabLayout, its ConstraintLayout container and a ViewPager2 from fragment_outfit_home,
 * plus one bindable Boolean, isOwner. Instances come from the static inflate or bind methods, all
 * of which use that layout id. The concrete subclass implements setIsOwner, which stores the value
 * in mIsOwner and drives the layout's bindings. getIsOwner only reads the stored field back.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorritor.circle.R;

public abstract class FragmentOutfitHomeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Holds null until a setter stores a value; because the type is boxed, null can reach the
   * bindings, which must handle it.
   */
  @Bindable
  protected Boolean mIsOwner;

  /**
   * Stores the three views in the order given; the subclass chooses which mapped slot each one
   * comes from.
   */
  protected FragmentOutfitHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ConstraintLayout tabLayoutRoot, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.viewPage = viewPage;
  }

  /**
   * The concrete subclass implements this to store the value, mark the binding dirty and schedule
   * a rebind.
   */
  public abstract void setIsOwner(@Nullable Boolean isOwner);

  /**
   * Returns the last value passed to setIsOwner, or null if none has been set.
   */
  @Nullable
  public Boolean getIsOwner() {
    return mIsOwner;
  }

  @NonNull
  public static FragmentOutfitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true and a non-null root, the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_outfit_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOutfitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOutfitHomeBinding>inflateInternal(inflater, R.layout.fragment_outfit_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentOutfitHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_outfit_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOutfitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOutfitHomeBinding>inflateInternal(inflater, R.layout.fragment_outfit_home, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from fragment_outfit_home, using the default component.
   */
  public static FragmentOutfitHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentOutfitHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOutfitHomeBinding)bind(component, view, R.layout.fragment_outfit_home);
  }
}
