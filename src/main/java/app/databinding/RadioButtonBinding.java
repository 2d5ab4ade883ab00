/*
 * Abstract binding holder for a layout whose only exposed view is a MaterialRadioButton, passed in
 * by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioButtonBinding extends ViewDataBinding {
  public final MaterialRadioButton radioButton;

  protected RadioButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialRadioButton radioButton) {
    super(bindingComponent, root, localFieldCount);
    this.radioButton = radioButton;
  }
}
