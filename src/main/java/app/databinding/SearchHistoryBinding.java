/*
 * Declares the binding for a search history row: title and subtitle text views, plus two
 * variables, a page title model and the search suggestion view model. The abstract setters let a
 * subclass accept each variable. The protected fields are there to hold those values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTitleModel;
import searchsuggestion.SearchSuggestionViewModel;

public abstract class SearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected InitialPageTitleModel historyItem;

  protected SearchSuggestionViewModel suggestion;

  protected SearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setHistoryItem(@Nullable InitialPageTitleModel historyItem);

  public abstract void setSuggestion(@Nullable SearchSuggestionViewModel suggestion);
}
