package com.dorritor.circle.architecture.base;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected field that DaggerBottomSheetDialogFragment declares; the subclass injectors call it.
 */
public final class DaggerBottomSheetDialogFragment_MembersInjector {
  private DaggerBottomSheetDialogFragment_MembersInjector() {
  }

  public static void injectAndroidInjector(DaggerBottomSheetDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
