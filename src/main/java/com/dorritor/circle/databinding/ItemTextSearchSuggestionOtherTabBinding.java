/*
 * Typed binding for the item_text_search_suggestion_other_tab layout: an ImageView and a TextView,
 * plus three bindable variables, namely a suggestion view model, a suggestion data object and an
 * int image source. The Impl subclass stores each setter's value and marks it dirty. It later
 * loads the image source into the ImageView and the data's keyword into the TextView, and sends
 * clicks on the root to the view model. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionBusinessModel;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel;

public abstract class ItemTextSearchSuggestionOtherTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView userInfo;

  /**
   * The subclass reads this at click time, not during binding.
   */
  @Bindable
  protected SearchSuggestionItemViewModel mViewModel;

  /**
   * Its keyword is what the TextView shows; null data leaves the text null.
   */
  @Bindable
  protected SuggestionBusinessModel mData;

  /**
   * A primitive, so it starts at 0 and can never be null; the ImageView gets 0 if setImgSource is
   * never called.
   */
  @Bindable
  protected int mImgSource;

  protected ItemTextSearchSuggestionOtherTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgType, TextView userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgType = imgType;
    this.userInfo = userInfo;
  }

  /**
   * Abstract so that setting it also marks it dirty and schedules a rebind; the getter only
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable SearchSuggestionItemViewModel viewModel);

  @Nullable
  public SearchSuggestionItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable SuggestionBusinessModel data);

  @Nullable
  public SuggestionBusinessModel getData() {
    return mData;
  }

  /**
   * Takes a plain int; the subclass's setVariable unboxes the Object it receives, so passing a
   * null there throws NullPointerException.
   */
  public abstract void setImgSource(int ImgSource);

  public int getImgSource() {
    return mImgSource;
  }

  /**
   * The root gives layout params and, with attachToRoot true, also becomes the parent.
   */
  @NonNull
  public static ItemTextSearchSuggestionOtherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_text_search_suggestion_other_tab, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTextSearchSuggestionOtherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextSearchSuggestionOtherTabBinding>inflateInternal(inflater, R.layout.item_text_search_suggestion_other_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextSearchSuggestionOtherTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_text_search_suggestion_other_tab, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTextSearchSuggestionOtherTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTextSearchSuggestionOtherTabBinding>inflateInternal(inflater, R.layout.item_text_search_suggestion_other_tab, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ItemTextSearchSuggestionOtherTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemTextSearchSuggestionOtherTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base binding returned for this layout id.
    return (ItemTextSearchSuggestionOtherTabBinding)bind(component, view, R.layout.item_text_search_suggestion_other_tab);
  }
}
