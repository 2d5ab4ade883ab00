/*
 * Declares a confirmation screen binding with a button, a title and a message. It also holds the
 * view model that receives button clicks, which subclasses set through setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.delete.DeleteAccountCompleteViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ConfirmActionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView messageView;

  /**
   * The implementation reads this field when a click happens, so replacing it changes which model
   * receives later clicks.
   */
  @Bindable
  protected DeleteAccountCompleteViewModel mHandler;

  /**
   * The order is button, message, title, which differs from the field order. Callers must pass
   * views in this parameter order.
   */
  protected ConfirmActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, AppCompatTextView messageView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  public abstract void setHandler(
      @Nullable DeleteAccountCompleteViewModel mHandler);
}
