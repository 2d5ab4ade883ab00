/*
 * Sets the androidInjector field of a BaseBottomSheetFragment: injectMembers takes one
 * DispatchingAndroidInjector from the provider and passes it to the static injectAndroidInjector,
 * which assigns the field directly.
 */
package com.dorritor.circle.architecture.ui.post;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseBottomSheetFragment_MembersInjector implements MembersInjector<BaseBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseBottomSheetFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Public and static, so injectors for subclasses can set this inherited field without an
   * instance of this injector; the field must be visible from this package for the assignment to
   * compile.
   */
  public static void injectAndroidInjector(BaseBottomSheetFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
