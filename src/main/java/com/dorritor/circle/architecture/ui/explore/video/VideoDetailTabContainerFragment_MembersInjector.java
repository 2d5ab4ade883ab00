/*
 * Fills the injectable fields of a VideoDetailTabContainerFragment after the fragment has been
 * created. injectMembers first sets the Android injector through the BaseDialogFragment injector,
 * then stores a ViewModelProvider.Factory in the fragment's viewModelFactory field, which the
 * fragment can then use to build its view models. Both values come from providers at each
 * injectMembers call, not when the injector is built.
 */
package com.dorritor.circle.architecture.ui.explore.video;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VideoDetailTabContainerFragment_MembersInjector implements MembersInjector<VideoDetailTabContainerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VideoDetailTabContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VideoDetailTabContainerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VideoDetailTabContainerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VideoDetailTabContainerFragment instance) {
    // The base dialog fragment's field is filled before this class's own field; if the first
    // provider throws, viewModelFactory is left unset.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A static setter usable without a provider, for example by other injectors; each call
   * overwrites any earlier value in the field.
   */
  public static void injectViewModelFactory(VideoDetailTabContainerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
