/*
 * Declares the typed views and bindable variables for the search result screen. Its layout nests
 * an explore-for-you header binding in an app bar above a RecyclerView, with an extended floating
 * button. Callers inflate through the static overloads, then pass keyword, view model, category
 * and two Boolean flags through the abstract setters. A subclass implements those setters, storing
 * the protected fields and refreshing the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout;
import com.dorritor.circle.databinding.LayoutExploreForYouBinding;
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory;
import discover.decoration.BaseSearchResultViewModel;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A child binding rather than a view, so the header's own views and variables are reached
   * through it.
   */
  @NonNull
  public final LayoutExploreForYouBinding searchHeader;

  @NonNull
  public final AppPerfConstraintLayout contentLayout;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backing fields for the layout variables; the constructor does not set them, so they stay null
   * until the matching setter is called.
   */
  protected String keyword;

  protected BaseSearchResultViewModel viewModel;

  protected SearchCategory category;

  /**
   * Boxed Booleans, so a flag that was never set is null rather than false.
   */
  protected Boolean hasMore;

  protected Boolean isLoading;

  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LayoutExploreForYouBinding searchHeader, AppPerfConstraintLayout contentLayout,
      ExtendedFloatingActionButton fab, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.searchHeader = searchHeader;
    this.contentLayout = contentLayout;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setKeyword(@Nullable String keyword);

  public abstract void setViewModel(@Nullable BaseSearchResultViewModel viewModel);

  public abstract void setCategory(@Nullable SearchCategory category);

  public abstract void setHasMore(@Nullable Boolean hasMore);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component and otherwise behaves like the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the search result layout and casts the binding it produces to this
    // type.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }
}
