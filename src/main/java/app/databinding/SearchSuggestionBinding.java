/*
 * Declares the binding for a search suggestion row: an image, a nested badge binding, several text
 * views and the container layout, plus an item model and the suggestion view model as variables.
 * The constructor stores the views once. The variables are accepted through abstract setters into
 * protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import explore.model.UserBusinessModel;
import searchsuggestion.SearchSuggestionViewModel;

public abstract class SearchSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * This is the binding of an included layout, not a plain view.
   */
  @NonNull
  public final SuggestBindingBase badge;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  protected UserBusinessModel item;

  protected SearchSuggestionViewModel suggestion;

  protected SearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, SuggestBindingBase badge, TextView text, ConstraintLayout layout,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.badge = badge;
    this.text = text;
    this.layout = layout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setItem(@Nullable UserBusinessModel item);

  public abstract void setSuggestion(@Nullable SearchSuggestionViewModel suggestion);
}
