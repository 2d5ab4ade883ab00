/*
 * Kotlin one-argument function used as a dialog button callback; it returns Unit and does nothing
 * else, and one shared INSTANCE serves each caller.
 */
package com.dorritor.circle.ui.setting.delete;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DialogDismissHandler extends Lambda implements Function1 {
  public static final DialogDismissHandler INSTANCE = new DialogDismissHandler();

  DialogDismissHandler() {
    // An arity of 1 matches Function1.
    super(1);
  }

  public final void onDismiss(DialogInterface it) {
    // The button only closes the dialog.
  }

  @Override
  public Object invoke(Object dialog) {
    onDismiss((DialogInterface) dialog);
    return Unit.INSTANCE;
  }
}
