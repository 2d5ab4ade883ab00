/*
 * Gives typed access to the post-draft screen's app bar, draft list, empty-draft label and
 * toolbar, and supplies factory methods for it. Each inflate overload ends in inflateInternal with
 * the fragment_post_draft layout, and the two-argument bind looks up a binding for an existing
 * view of that layout.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.R;

public abstract class FragmentPostDraftBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView draftRecycler;

  @NonNull
  public final TextView noDraftLabel;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The four views arrive already cast from the mapped slot array, and _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected FragmentPostDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView draftRecycler, TextView noDraftLabel, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.draftRecycler = draftRecycler;
    this.noDraftLabel = noDraftLabel;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentPostDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This passes the process-wide default component, so callers that have no custom component
    // still reach the same inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_post_draft and returns its binding. With attachToRoot true
    // the new tree is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentPostDraftBinding>inflateInternal(inflater, R.layout.fragment_post_draft, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is inflated detached and the root's own
    // layout parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentPostDraftBinding>inflateInternal(inflater, R.layout.fragment_post_draft, null, false, component);
  }

  public static FragmentPostDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves the binding for a view already inflated from fragment_post_draft and casts it
    // to this type.
    return (FragmentPostDraftBinding)bind(component, view, R.layout.fragment_post_draft);
  }
}
