/*
 * Creates PostTipsViewModel instances. create wraps a TipsPreferences provider, and each get call
 * reads the provider and hands the value to newInstance, which calls the constructor.
 */
package app.onboarding;

import preferences.TipsPreferences;

import javax.inject.Provider;

public final class PostTipsPresenterFactory implements dagger.internal.Factory<PostTipsViewModel> {
  private final Provider<TipsPreferences> dependencyProvider;

  private PostTipsPresenterFactory(Provider<TipsPreferences> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PostTipsViewModel get() {
    // The provider is read on every call, so repeated get calls can share or differ in their
    // preferences, depending on its binding.
    return newInstance(dependencyProvider.get());
  }

  public static PostTipsPresenterFactory create(Provider<TipsPreferences> dependencyProvider) {
    return new PostTipsPresenterFactory(dependencyProvider);
  }

  public static PostTipsViewModel newInstance(TipsPreferences dependency) {
    return new PostTipsViewModel(dependency);
  }
}
