/*
 * Declares the binding contract for the item_my_closet_search_brand row: its divider line, its
 * brand name label and its clickable container, plus two bindable inputs, a BrandModel and the
 * search-brand bottom sheet view model. The setters are abstract so the concrete binding can mark
 * which input changed and schedule a rebind, while the getters only read back the protected fields
 * those setters write. Callers create an instance with inflate or bind, then set data and
 * viewModel before the pending bindings run.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel;
import com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetViewModel;

public abstract class ItemMyClosetSearchBrandBinding extends ViewDataBinding {
  @NonNull
  public final View bgLine;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ConstraintLayout clEditLocationParent;

  /**
   * Written only by the subclass's setData, and read back by getData; the concrete binding reads
   * it both for the brand name text and when a tap on the row is handled.
   */
  @Bindable
  protected com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel mData;

  /**
   * If it stays null, the concrete binding ignores taps on the row.
   */
  @Bindable
  protected com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetViewModel mViewModel;

  protected ItemMyClosetSearchBrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgLine, TextView brandName, ConstraintLayout clEditLocationParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLine = bgLine;
    this.brandName = brandName;
    this.clEditLocationParent = clEditLocationParent;
  }

  /**
   * Implementations store the value in mData, flag it dirty and request a rebind, so the label
   * changes on the next binding pass rather than at once.
   */
  public abstract void setData(@Nullable BrandModel data);

  @Nullable
  public BrandModel getData() {
    return mData;
  }

  /**
   * The concrete binding reads this field only when a click arrives, so a replacement view model
   * takes effect on the next tap.
   */
  public abstract void setViewModel(
      @Nullable SearchBrandBottomSheetViewModel viewModel);

  @Nullable
  public SearchBrandBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyClosetSearchBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyClosetSearchBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the row detached from root, which then only provides layout
    // parameters.
    return ViewDataBinding.<ItemMyClosetSearchBrandBinding>inflateInternal(inflater, R.layout.item_my_closet_search_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyClosetSearchBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyClosetSearchBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyClosetSearchBrandBinding>inflateInternal(inflater, R.layout.item_my_closet_search_brand, null, false, component);
  }

  public static ItemMyClosetSearchBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyClosetSearchBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_my_closet_search_brand layout for the returned binding to
    // refer to the right views.
    return (ItemMyClosetSearchBrandBinding)bind(component, view, R.layout.item_my_closet_search_brand);
  }
}
