/*
 * Exposes typed references to the four views of item_tip_section (a RecyclerView, a button image,
 * a container and a title) and one bindable ForYouViewModel. The abstract setViewModel leaves
 * storing the value and rebinding to a subclass, and getViewModel returns the last stored value.
 * All inflate and bind overloads resolve to the item_tip_section layout. When no component is
 * passed, they use DataBindingUtil's default one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;

public abstract class ItemTipSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView tipsButton;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final TextView tipsTitle;

  /**
   * Null until a subclass setter runs; the getter returns it as stored.
   */
  @Bindable
  protected ForYouViewModel mViewModel;

  protected ItemTipSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView tipsButton, ConstraintLayout tipsLayout,
      TextView tipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tipsButton = tipsButton;
    this.tipsLayout = tipsLayout;
    this.tipsTitle = tipsTitle;
  }

  /**
   * Implementations must assign mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable ForYouViewModel viewModel);

  @Nullable
  public ForYouViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTipSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemTipSectionBinding>inflateInternal(inflater, R.layout.item_tip_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemTipSectionBinding>inflateInternal(inflater, R.layout.item_tip_section, null, false, component);
  }

  public static ItemTipSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_tip_section.
    return (ItemTipSectionBinding)bind(component, view, R.layout.item_tip_section);
  }
}
