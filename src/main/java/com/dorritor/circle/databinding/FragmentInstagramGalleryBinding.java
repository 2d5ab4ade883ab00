/*
 * Abstract data-binding class for the fragment_instagram_gallery layout: it exposes final
 * references to the toolbar, the gallery list, the refresh, empty, error and progress views, and
 * an included permission section. It also keeps the bindable InstagramGalleryViewModel field.
 * Every static inflate and bind factory hands R.layout.fragment_instagram_gallery to
 * ViewDataBinding, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so what happens after a view
 * model is set is left to the subclass, while getViewModel only returns mViewModel.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.media.instagram.InstagramGalleryViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentInstagramGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final TextView insErrorContent;

  @NonNull
  public final ConstraintLayout instagramError;

  /**
   * A nested binding for the included permission layout rather than a plain view, so it has its
   * own variables and pending bindings.
   */
  @NonNull
  public final IncludePermissionBinding permission;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlProgressBarContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View tabLineView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel stores a value; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected InstagramGalleryViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 1 so that the
   * permission binding can be observed.
   */
  protected FragmentInstagramGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView empty, RecyclerView gallery,
      TextView insErrorContent, ConstraintLayout instagramError,
      IncludePermissionBinding permission, MaterialProgressBar progressBar,
      RelativeLayout rlProgressBarContainer, SwipeRefreshLayout swipeRefreshLayout,
      View tabLineView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.empty = empty;
    this.gallery = gallery;
    this.insErrorContent = insErrorContent;
    this.instagramError = instagramError;
    this.permission = permission;
    this.progressBar = progressBar;
    this.rlProgressBarContainer = rlProgressBarContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLineView = tabLineView;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must assign mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable InstagramGalleryViewModel viewModel);

  @Nullable
  public InstagramGalleryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the returned root is not added to root, which only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentInstagramGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentInstagramGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the no-parent variant, always with this class's layout
    // id.
    return ViewDataBinding.<FragmentInstagramGalleryBinding>inflateInternal(inflater, R.layout.fragment_instagram_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstagramGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentInstagramGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root without parent layout parameters.
    return ViewDataBinding.<FragmentInstagramGalleryBinding>inflateInternal(inflater, R.layout.fragment_instagram_gallery, null, false, component);
  }

  /**
   * Uses the default component, as the inflate overloads without a component do.
   */
  public static FragmentInstagramGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentInstagramGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_instagram_gallery layout, because the layout id is
    // checked before the cast.
    return (FragmentInstagramGalleryBinding)bind(component, view, R.layout.fragment_instagram_gallery);
  }
}
