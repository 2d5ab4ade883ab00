package com.dorritor.circle.architecture.base;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected field that BaseNavigationFragment declares; the subclass injectors call it.
 */
public final class BaseNavigationFragment_MembersInjector {
  private BaseNavigationFragment_MembersInjector() {
  }

  public static void injectAndroidInjector(BaseNavigationFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
