package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the toggle views and the checked value, stored as a Boolean so it may be null.
 */
public abstract class ToggleBinding2 extends ViewDataBinding {

  public final AppCompatTextView label;

  public final AppCompatImageView icon;

  public final ConstraintLayout root;

  protected Boolean checked;

  protected ToggleBinding2(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, AppCompatTextView paramAppCompatTextView, AppCompatImageView paramAppCompatImageView) {
    super(paramObject, paramView, paramInt);
    this.root = paramConstraintLayout;
    this.label = paramAppCompatTextView;
    this.icon = paramAppCompatImageView;
  }

  /**
   * The value lands in the protected checked field; how it is shown is left to the concrete
   * binding.
   */
  public abstract void setChecked(Boolean paramBoolean);
}
