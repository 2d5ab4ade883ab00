/*
 * Base binding that exposes a layout's ImageView, LottieAnimationView, two guidelines, a
 * GestureSupportConstraintLayout and two TextViews as public final fields. It holds one variable
 * of type ItemBusinessModel, whose setter is abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.circle.architecture.widget.itemcard.GestureSupportConstraintLayout;

import app.search.item.ItemBusinessModel;

public abstract class ItemLottieBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Protected so the subclass implementing setViewModel can store the model here; it starts as
   * null.
   */
  protected ItemBusinessModel mViewModel;
  public final ImageView imageView;
  public final Guideline startGuideline;
  public final LottieAnimationView animationView;
  public final Guideline endGuideline;
  public final GestureSupportConstraintLayout gestureLayout;
  public final TextView titleText;
  public final TextView subtitleText;

  /**
   * Views are assigned once, in parameter order; the view model is not a parameter.
   */
  protected ItemLottieBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView imageView, Guideline startGuideline, LottieAnimationView animationView,
      Guideline endGuideline, GestureSupportConstraintLayout gestureLayout, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.startGuideline = startGuideline;
    this.animationView = animationView;
    this.endGuideline = endGuideline;
    this.gestureLayout = gestureLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  public abstract void setViewModel(ItemBusinessModel viewModel);

}
