package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

/**
 * Holds the apply button plus the item, selection and view model values for the concrete binding.
 */
public abstract class TagDetailBinding extends ViewDataBinding {

  public final MaterialButton applyButton;

  protected TagOutfitItemData item;

  protected Boolean selected;

  protected TagItemDetailSearchViewModel viewModel;

  protected TagDetailBinding(Object paramObject, View paramView, int paramInt, MaterialButton paramMaterialButton) {
    super(paramObject, paramView, paramInt);
    this.applyButton = paramMaterialButton;
  }

  public abstract void setItem(TagOutfitItemData paramTagOutfitItemData);

  /**
   * selected is a Boolean, so null is possible and must be handled by the concrete binding.
   */
  public abstract void setSelected(Boolean paramBoolean);

  public abstract void setViewModel(TagItemDetailSearchViewModel paramTagItemDetailSearchViewModel);
}
