/*
 * Declares the views and two variables of a recommendation card: an action button, a nested header
 * binding, four images, and title and subtitle texts. A subclass implements setItem and
 * setPresenter, storing the protected fields and binding them into the views. The constructor only
 * keeps the view references it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.data.entities.response.RecommendationItem;
import app.recommendation.RecommendationPresenter;

public abstract class RecommendationItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * A child binding for the included header layout rather than a plain view.
   */
  @NonNull
  public final SuggestBindingBase headerView;

  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final ImageView tertiaryImage;

  @NonNull
  public final ImageView quaternaryImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Null until setItem or setPresenter is called, since the constructor does not set them.
   */
  protected RecommendationItem item;

  protected RecommendationPresenter presenter;

  protected RecommendationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, SuggestBindingBase headerView, ImageView primaryImage,
      ImageView secondaryImage, ImageView tertiaryImage, ImageView quaternaryImage, TextView title,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerView = headerView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.tertiaryImage = tertiaryImage;
    this.quaternaryImage = quaternaryImage;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable RecommendationItem item);

  public abstract void setPresenter(@Nullable RecommendationPresenter presenter);
}
