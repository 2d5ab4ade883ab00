package com.dorritor.circle.architecture.base;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected field that BaseDialogFragment declares; the subclass injectors call it.
 */
public final class BaseDialogFragment_MembersInjector {
  private BaseDialogFragment_MembersInjector() {
  }

  public static void injectAndroidInjector(BaseDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
