/*
 * Abstract binding for the item_popular_header layout. It exposes the hash tag container, the
 * gender label and option views and the hash tag list, plus three bindable variables: a ViewTags,
 * an option-selected Boolean and a ForYouViewModel. The getters read the protected fields
 * directly, and the setters are left to the concrete subclass, which decides which of them trigger
 * a rebind. The static inflate and bind overloads all resolve to ViewDataBinding with this
 * layout's resource id, using the default component unless one is passed.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;
import com.dorritor.circle.architecture.widget.ViewTags;

@SuppressWarnings("unchecked")
public abstract class ItemPopularHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consPopularHashTag;

  @NonNull
  public final AppCompatTextView genderName;

  @NonNull
  public final ConstraintLayout genderOptionLayout;

  @NonNull
  public final AppCompatImageView genderOptionView;

  @NonNull
  public final RecyclerView rvHashTags;

  @Bindable
  protected ViewTags mViewTags;

  /**
   * Boxed and nullable; the subclass unboxes it with safeUnbox, so null is treated as false.
   */
  @Bindable
  protected Boolean mOptionSelect;

  @Bindable
  protected ForYouViewModel mViewModel;

  protected ItemPopularHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consPopularHashTag, AppCompatTextView genderName,
      ConstraintLayout genderOptionLayout, AppCompatImageView genderOptionView,
      RecyclerView rvHashTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consPopularHashTag = consPopularHashTag;
    this.genderName = genderName;
    this.genderOptionLayout = genderOptionLayout;
    this.genderOptionView = genderOptionView;
    this.rvHashTags = rvHashTags;
  }

  public abstract void setViewTags(@Nullable ViewTags viewTags);

  public abstract void setOptionSelect(@Nullable Boolean optionSelect);

  public abstract void setViewModel(@Nullable ForYouViewModel viewModel);

  @Nullable
  public ViewTags getViewTags() {
    return mViewTags;
  }

  @Nullable
  public Boolean getOptionSelect() {
    return mOptionSelect;
  }

  @Nullable
  public ForYouViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPopularHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_popular_header and wraps it; root, when given, supplies layout params, and
    // attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ItemPopularHeaderBinding>inflateInternal(inflater, R.layout.item_popular_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view comes back unattached and without parent-derived layout params.
    return ViewDataBinding.<ItemPopularHeaderBinding>inflateInternal(inflater, R.layout.item_popular_header, null, false, component);
  }

  public static ItemPopularHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from item_popular_header; the cast relies on that layout id
    // mapping to this binding type.
    return (ItemPopularHeaderBinding)bind(component, view, R.layout.item_popular_header);
  }
}
