package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds a single MaterialRadioButton; no variables are bound.
 */
public abstract class RadioButtonBinding extends ViewDataBinding {
  public final MaterialRadioButton radioButton;

  protected RadioButtonBinding(Object paramObject, View paramView, int paramInt, MaterialRadioButton paramMaterialRadioButton) {
    super(paramObject, paramView, paramInt);
    this.radioButton = paramMaterialRadioButton;
  }
}
