/*
 * Declares the typed view holder for the fragment_my_closet_brand_search layout. Its final fields
 * hold a background view, close and search icons, the root ConstraintLayout container, a
 * RecyclerView list and an EditText, and it keeps one bindable BaseOutfitUploadReviewViewModel.
 * Every static inflate and bind method passes this layout id to ViewDataBinding, which builds the
 * concrete subclass. That subclass supplies the views through the constructor and implements
 * setViewModel, while getViewModel here just returns the stored field.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel;

public abstract class FragmentMyClosetBrandSearchBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView closeSearch;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final EditText searchView;

  /**
   * Written only by the subclass's setViewModel. It is null until a model is set, and getViewModel
   * returns that null.
   */
  @Bindable
  protected BaseOutfitUploadReviewViewModel mViewModel;

  /**
   * Only stores the views handed over by the subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentMyClosetBrandSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, ImageView closeSearch,
      ConstraintLayout container, ImageView searchIcon, RecyclerView searchList,
      EditText searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.closeSearch = closeSearch;
    this.container = container;
    this.searchIcon = searchIcon;
    this.searchList = searchList;
    this.searchView = searchView;
  }

  public abstract void setViewModel(@Nullable BaseOutfitUploadReviewViewModel viewModel);

  @Nullable
  public BaseOutfitUploadReviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component. When attachToRoot is true, the inflated view is
   * added to root, as LayoutInflater does.
   */
  @NonNull
  public static FragmentMyClosetBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyClosetBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyClosetBrandSearchBinding>inflateInternal(inflater, R.layout.fragment_my_closet_brand_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMyClosetBrandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyClosetBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyClosetBrandSearchBinding>inflateInternal(inflater, R.layout.fragment_my_closet_brand_search, null, false, component);
  }

  /**
   * Binds to an already inflated view instead of creating one; the cast holds only if that view
   * was inflated from this layout.
   */
  @NonNull
  public static FragmentMyClosetBrandSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyClosetBrandSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMyClosetBrandSearchBinding)bind(component, view, R.layout.fragment_my_closet_brand_search);
  }
}
