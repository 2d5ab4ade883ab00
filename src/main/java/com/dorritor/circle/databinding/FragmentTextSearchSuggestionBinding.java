/*
 * Holds the text-search suggestion screen's views: a search field with icon, close and cancel
 * controls, a tab strip and a ViewPager2. It also declares two bound values, the text and an icon
 * resource id. Creation and attachment go through R.layout.fragment_text_search_suggestion: the
 * inflate overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * overloads that call ViewDataBinding.inflateInternal. The setters are abstract, so storing a
 * value and refreshing the views belong to a subclass, while the getters only read back the
 * protected fields.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorritor.circle.R;

/**
 * The views are exposed as final fields, each set once by the constructor from the arguments a
 * subclass passes.
 */
public abstract class FragmentTextSearchSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final ImageButton searchViewClose;

  @NonNull
  public final EditText searchViewEdit;

  @NonNull
  public final AppCompatImageView searchViewIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textSearchCancel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Backing value for getText; it is protected, so only a subclass's setText writes it.
   */
  @Bindable
  protected String mText;

  /**
   * An int field, so it reads 0 unless a subclass has set it.
   */
  @Bindable
  protected int mIconResourceId;

  /**
   * The arguments are taken positionally and copied unchanged into the matching fields.
   */
  protected FragmentTextSearchSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, View line, ConstraintLayout searchView,
      ImageButton searchViewClose, EditText searchViewEdit, AppCompatImageView searchViewIcon,
      TabLayout tabLayout, TextView textSearchCancel, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.line = line;
    this.searchView = searchView;
    this.searchViewClose = searchViewClose;
    this.searchViewEdit = searchViewEdit;
    this.searchViewIcon = searchViewIcon;
    this.tabLayout = tabLayout;
    this.textSearchCancel = textSearchCancel;
    this.viewPager = viewPager;
  }

  /**
   * Declared abstract, so the write and any view update belong to the subclass.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Abstract like setText; getIconResourceId only reads back what the subclass stored.
   */
  public abstract void setIconResourceId(int iconResourceId);

  public int getIconResourceId() {
    return mIconResourceId;
  }

  /**
   * The new views are attached to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTextSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextSearchSuggestionBinding>inflateInternal(inflater, R.layout.fragment_text_search_suggestion, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is returned detached.
   */
  @NonNull
  public static FragmentTextSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTextSearchSuggestionBinding>inflateInternal(inflater, R.layout.fragment_text_search_suggestion, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_text_search_suggestion, using the default
   * component.
   */
  public static FragmentTextSearchSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextSearchSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTextSearchSuggestionBinding)bind(component, view, R.layout.fragment_text_search_suggestion);
  }
}
