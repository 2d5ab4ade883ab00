/*
 * Holds the views of a search screen and declares setters for five bound values: the empty and
 * loading states plus search, hint and title text. Concrete subclasses implement the setters. The
 * protected fields give them somewhere to keep the values, which start as false or null.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchScreenBinding extends ViewDataBinding {

  public final ImageView backButton;

  public final ConstraintLayout bottomLayout;

  public final ImageView clearButton;

  public final ConstraintLayout contentLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final View divider;

  public final TextView emptyText;

  public final EditText searchInput;

  public final RecyclerView resultList;

  public final TextView resultCount;

  protected boolean mIsEmpty;

  protected boolean mIsLoading;

  protected String mSearchText;

  protected String mHintText;

  protected String mTitleText;

  /**
   * Parameter order differs from field declaration order, so callers must pass each view in its
   * parameter position; each is stored unchanged.
   */
  protected SearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView clearButton, EditText searchInput, TextView resultCount,
      ConstraintLayout contentLayout, ConstraintLayout bottomLayout, View divider,
      TextView emptyText, RecyclerView resultList, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.resultCount = resultCount;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.emptyText = emptyText;
    this.resultList = resultList;
    this.coordinatorLayout = coordinatorLayout;
  }

  /**
   * Abstract, like the other four setters; how a value reaches the views is up to the subclass.
   */
  public abstract void setEmpty(boolean empty);

  public abstract void setLoading(boolean loading);

  public abstract void setSearchText(String searchText);

  public abstract void setHint(String hint);

  public abstract void setTitle(String title);
}
