/*
 * Abstract binding for the post-select card layout. It holds twelve view references and a
 * presenter that subclasses store through setPresenter. Callers get an instance from the static
 * inflate methods, which inflate fragment_post_select_card and return the binding made for it,
 * typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

import com.dorritor.circle.architecture.widget.postselect.PostSelectCardViewModel;

public abstract class PostSelectCardBinding extends ViewDataBinding {
  public final ImageView actionIcon;

  public final ConstraintLayout avatarContainer;

  public final ImageView avatarImage;

  public final ImageView checkIcon;

  public final AppCompatTextView captionText;

  public final ConstraintLayout cardContainer;

  public final TextView countText;

  public final View divider;

  public final TextView nameText;

  public final TextView priceText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * Stored by the subclass's setPresenter; protected so that subclass's binding code can read it.
   */
  protected PostSelectCardViewModel presenter;

  protected PostSelectCardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, ImageView avatarImage, ConstraintLayout avatarContainer, TextView nameText, ImageView checkIcon, AppCompatTextView subtitleText, ConstraintLayout cardContainer, TextView countText, ImageView actionIcon, TextView priceText, AppCompatTextView captionText, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.avatarContainer = avatarContainer;
    this.nameText = nameText;
    this.checkIcon = checkIcon;
    this.subtitleText = subtitleText;
    this.cardContainer = cardContainer;
    this.countText = countText;
    this.actionIcon = actionIcon;
    this.priceText = priceText;
    this.captionText = captionText;
    this.divider = divider;
  }

  public static PostSelectCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding built with the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_select_card, root, attachToRoot, component);
  }

  /**
   * Same inflation without an explicit component; the default component is passed on.
   */
  public static PostSelectCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each concrete binding decides how storing the presenter updates its views.
   */
  public abstract void setPresenter(PostSelectCardViewModel presenter);
}
