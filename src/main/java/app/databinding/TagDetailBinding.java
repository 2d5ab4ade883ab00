/*
 * Abstract binding for a tag detail layout exposing an apply button. It holds an item, a selection
 * flag and a search view model, each stored by the subclass's setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

public abstract class TagDetailBinding extends ViewDataBinding {

  public final MaterialButton applyButton;

  protected TagOutfitItemData item;

  /**
   * A boxed Boolean, so it may also be null when no selection was set.
   */
  protected Boolean selected;

  protected TagItemDetailSearchViewModel viewModel;

  protected TagDetailBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton applyButton) {
    super(bindingComponent, root, localFieldCount);
    this.applyButton = applyButton;
  }

  public abstract void setItem(TagOutfitItemData item);

  public abstract void setSelected(Boolean selected);

  public abstract void setViewModel(TagItemDetailSearchViewModel viewModel);
}
