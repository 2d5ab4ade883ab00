/*
 * Exposes a root layout with a title and a subtitle text view, and declares setTitle and
 * setSubtitle for a subclass to implement. The protected titleText and subtitleText fields are
 * there for a subclass to keep those string values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected String titleText;

  protected String subtitleText;

  protected DualTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(@Nullable String titleText);

  public abstract void setSubtitle(@Nullable String subtitleText);
}
