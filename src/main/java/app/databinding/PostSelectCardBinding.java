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

/**
 * Holds the views of the post select card; the concrete binding supplies setPresenter and the
 * binding logic.
 */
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

  protected PostSelectCardViewModel presenter;

  /**
   * Parameter order differs from field order, so each argument must go to the field it is assigned
   * to here, not to the field declared in the same position.
   */
  protected PostSelectCardBinding(Object paramObject, View paramView, int paramInt, AppCompatTextView paramAppCompatTextView, ImageView paramImageView1, ConstraintLayout paramConstraintLayout1, TextView paramTextView1, ImageView paramImageView2, AppCompatTextView paramAppCompatTextView1, ConstraintLayout paramConstraintLayout2, TextView paramTextView2, ImageView paramImageView3, TextView paramTextView3, AppCompatTextView paramAppCompatTextView2, View paramView1) {
    super(paramObject, paramView, paramInt);
    this.titleText = paramAppCompatTextView;
    this.avatarImage = paramImageView1;
    this.avatarContainer = paramConstraintLayout1;
    this.nameText = paramTextView1;
    this.checkIcon = paramImageView2;
    this.subtitleText = paramAppCompatTextView1;
    this.cardContainer = paramConstraintLayout2;
    this.countText = paramTextView2;
    this.actionIcon = paramImageView3;
    this.priceText = paramTextView3;
    this.captionText = paramAppCompatTextView2;
    this.divider = paramView1;
  }

  /**
   * Inflates fragment_post_select_card through the data binding runtime; the last argument is
   * handed on as the binding component, so null means no component.
   */
  public static PostSelectCardBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.fragment_post_select_card, paramViewGroup, paramBoolean, paramObject);
  }

  /**
   * Same inflation without an explicit component; the default component is passed on.
   */
  public static PostSelectCardBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The handler is kept in the protected presenter field for the concrete binding to read.
   */
  public abstract void setPresenter(PostSelectCardViewModel paramTaskActionHandler);
}
