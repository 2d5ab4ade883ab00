/*
 * Abstract binding for a likes row. It exposes a like button, a thumbnail, a title, a subtitle and
 * a nested SuggestBindingBase for the count, and holds a LikesBusinessModel and a LikesViewModel.
 * Subclasses implement the two setters, and the getters return the protected fields, which stay
 * null until they are assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel;
import outfit.likes.LikesViewModel;

public abstract class LikesItemBinding extends ViewDataBinding {
  public final Button likeButton;

  public final ImageView thumbnail;

  /**
   * Holds a binding object rather than a View, so callers reach the count layout through that
   * binding.
   */
  public final SuggestBindingBase likesCount;

  public final TextView titleView;

  public final TextView subtitleView;

  protected LikesBusinessModel mBusinessModel;

  protected LikesViewModel mViewModel;

  protected LikesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button likeButton, ImageView thumbnail, SuggestBindingBase likesCount, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeButton = likeButton;
    this.thumbnail = thumbnail;
    this.likesCount = likesCount;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setBusinessModel(LikesBusinessModel businessModel);

  public abstract void setViewModel(LikesViewModel viewModel);

    public LikesBusinessModel getBusinessModel() {
        return mBusinessModel;
    }
    public LikesViewModel getViewModel() {
        return mViewModel;
    }
}
