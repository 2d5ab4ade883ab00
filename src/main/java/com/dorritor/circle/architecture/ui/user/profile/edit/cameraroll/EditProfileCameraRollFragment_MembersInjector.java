/*
 * Sets the two injected fields of an EditProfileCameraRollFragment. The dispatching Android
 * injector is stored through BaseNavigationFragment_MembersInjector's static helper for the base
 * class. The view model factory is stored directly into viewModelFactory. Unlike the two profile
 * fragment injectors above, this one is given no analytics helper.
 */
package com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.BaseNavigationFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditProfileCameraRollFragment_MembersInjector implements MembersInjector<EditProfileCameraRollFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  
  public EditProfileCameraRollFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
  
  public static MembersInjector<EditProfileCameraRollFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditProfileCameraRollFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }
  
  /**
   * Fetches both values from their providers at the moment of injection, setting the base-class
   * field first and then the fragment's own factory field.
   */
  public void injectMembers(EditProfileCameraRollFragment instance) {
    BaseNavigationFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
    injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
  }
  
  /**
   * Static, so a caller holding a factory can set the field without any providers.
   */
  public static void injectViewModelFactory(EditProfileCameraRollFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
