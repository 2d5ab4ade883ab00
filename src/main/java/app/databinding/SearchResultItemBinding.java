/*
 * Abstract binding for a search-result row with a thumbnail, title and subtitle. Subclasses store
 * an ItemSearchResult through setItem and bind it to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.data.model.ItemSearchResult;

public abstract class SearchResultItemBinding extends ViewDataBinding {
  public final TextView subtitleText;

  public final AppCompatImageView thumbnailImage;

  public final TextView titleText;

  /**
   * Protected so the subclass's binding code can read the item stored by setItem.
   */
  protected ItemSearchResult item;

  protected SearchResultItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView thumbnailImage, TextView titleText, TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(ItemSearchResult item);
}
