/*
 * Declares a layout binding with two variables, a keyword and a view model. A subclass implements
 * their setters, and the getters return the protected fields as they stand.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

public abstract class TagItemDetailSearchBinding extends ViewDataBinding {

  protected String mKeyword;

  protected TagItemDetailSearchViewModel mViewModel;

  protected TagItemDetailSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setKeyword(String keyword);

  public abstract void setViewModel(TagItemDetailSearchViewModel viewModel);

    /**
     * Returns null until a value has been stored in mKeyword.
     */
    public String getKeyword() {
        return mKeyword;
    }
    public TagItemDetailSearchViewModel getViewModel() {
        return mViewModel;
    }
}
