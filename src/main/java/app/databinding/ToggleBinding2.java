/*
 * Abstract binding for a toggle row with a label and an icon inside a ConstraintLayout. Subclasses
 * store the checked state through setChecked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding2 extends ViewDataBinding {

  public final AppCompatTextView label;

  public final AppCompatImageView icon;

  /**
   * Holds the rootLayout argument, which is a separate parameter from the root View handed to the
   * superclass.
   */
  public final ConstraintLayout root;

  /**
   * Boxed, so besides true and false it may be null until setChecked stores a value.
   */
  protected Boolean checked;

  protected ToggleBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, AppCompatTextView label, AppCompatImageView icon) {
    super(bindingComponent, root, localFieldCount);
    this.root = rootLayout;
    this.label = label;
    this.icon = icon;
  }

  public abstract void setChecked(Boolean checked);
}
