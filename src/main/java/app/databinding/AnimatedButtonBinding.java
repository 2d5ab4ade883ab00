/*
 * Abstract base for a layout binding that exposes an action button, a content view, an animation
 * view and a title text as public views. Storing and applying the enabled and mode variables is
 * left to subclasses through the two abstract setters.
 */
package app.databinding;

import android.view.View;

public abstract class AnimatedButtonBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Boxed so that a subclass can tell an unset (null) value apart from false.
   */
  protected Boolean mEnabled;

  protected int mMode;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @androidx.annotation.NonNull
  public final View contentView;

  @androidx.annotation.NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;

  protected AnimatedButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton actionButton, View contentView,
      com.airbnb.lottie.LottieAnimationView animationView, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentView = contentView;
    this.animationView = animationView;
    this.titleText = titleText;
  }

  /**
   * Each subclass decides how the mode value is stored and which views it changes.
   */
  public abstract void setMode(int mode);

  public abstract void setEnabled(Boolean enabled);
}
