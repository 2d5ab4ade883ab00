/*
 * Exposes the nineteen views of the fragment_veldenix_result layout as final fields. These cover
 * an image area inside custom vertical and horizontal scroll views, a toolbar, a coordinator
 * layout holding a bottom-sheet LinearLayout, tabs with a ViewPager2, a spinner, four text labels
 * and two plain Views. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view through
 * ViewDataBinding.bind. The shorter forms add DataBindingUtil's default component.
 * FragmentVeldenixResultBindingImpl extends this class: it maps the layout's views by id and
 * passes them to the constructor here.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.CustomHorizontalScrollView;
import com.dorritor.circle.architecture.widget.CustomVerticalScrollView;
import com.dorritor.circle.widgets.CustomSpinner;

public abstract class FragmentVeldenixResultBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView filter;

  @NonNull
  public final FrameLayout frImageView;

  /**
   * This field is typed as the app's CustomHorizontalScrollView. The subclass casts slot 4 of its
   * binding array to this type, so the layout element must be of that type or construction fails
   * with a ClassCastException.
   */
  @NonNull
  public final CustomHorizontalScrollView horizontalScrollView;

  @NonNull
  public final RelativeLayout imageRl;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final LinearLayout rlBottomSheet;

  @NonNull
  public final RelativeLayout rlPointContainer;

  @NonNull
  public final RelativeLayout rlThumbnail;

  @NonNull
  public final TextView searchResultCount;

  @NonNull
  public final CustomSpinner spinner;

  @NonNull
  public final TextView spinnerText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUndo;

  /**
   * vTransparent and vTransparentParent are plain Views, filled from slots 8 and 18 of the
   * subclass's binding array.
   */
  @NonNull
  public final View vTransparent;

  @NonNull
  public final View vTransparentParent;

  @NonNull
  public final CustomVerticalScrollView verticalScrollView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes a local field count of 0 and the views in exactly this parameter order.
   * Many parameters share a type: four TextViews, three RelativeLayouts and two Views. Reordering
   * parameters would therefore still compile but silently swap views.
   */
  protected FragmentVeldenixResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, TextView filter,
      FrameLayout frImageView, CustomHorizontalScrollView horizontalScrollView,
      RelativeLayout imageRl, AppCompatImageView imgThumbnail, LinearLayout rlBottomSheet,
      RelativeLayout rlPointContainer, RelativeLayout rlThumbnail, TextView searchResultCount,
      CustomSpinner spinner, TextView spinnerText, TabLayout tabLayout, Toolbar toolbar,
      TextView tvUndo, View vTransparent, View vTransparentParent,
      CustomVerticalScrollView verticalScrollView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.filter = filter;
    this.frImageView = frImageView;
    this.horizontalScrollView = horizontalScrollView;
    this.imageRl = imageRl;
    this.imgThumbnail = imgThumbnail;
    this.rlBottomSheet = rlBottomSheet;
    this.rlPointContainer = rlPointContainer;
    this.rlThumbnail = rlThumbnail;
    this.searchResultCount = searchResultCount;
    this.spinner = spinner;
    this.spinnerText = spinnerText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvUndo = tvUndo;
    this.vTransparent = vTransparent;
    this.vTransparentParent = vTransparentParent;
    this.verticalScrollView = verticalScrollView;
    this.viewPager = viewPager;
  }

  /**
   * Delegates like the other overloads: it adds the default component, then calls inflateInternal
   * with this layout id.
   */
  @NonNull
  public static FragmentVeldenixResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVeldenixResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVeldenixResultBinding>inflateInternal(inflater, R.layout.fragment_veldenix_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must place the returned root view itself.
   */
  @NonNull
  public static FragmentVeldenixResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVeldenixResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVeldenixResultBinding>inflateInternal(inflater, R.layout.fragment_veldenix_result, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_veldenix_result; the two-argument form casts
   * ViewDataBinding.bind's result to this type.
   */
  public static FragmentVeldenixResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVeldenixResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVeldenixResultBinding)bind(component, view, R.layout.fragment_veldenix_result);
  }
}
