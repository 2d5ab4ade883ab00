/*
 * Supplies PostAndProfileSearchRepository to Dagger by calling providePostAndProfileRepository on
 * PostTipsTagItemModule's Companion with a RenleRiaService. get() resolves the service from the
 * api provider and passes it to the static method, which rejects a null repository.
 */
package com.dorritor.circle.architecture.ui.tips.detail;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.data.repositories.search.PostAndProfileSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostTipsTagItemModule_Companion_ProvidePostAndProfileRepositoryFactory implements Factory<PostAndProfileSearchRepository> {
  private final Provider<RenleRiaService> apiProvider;

  public PostTipsTagItemModule_Companion_ProvidePostAndProfileRepositoryFactory(
      Provider<RenleRiaService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PostAndProfileSearchRepository get() {
    // Each call resolves the service again and asks the module for a repository. Any reuse across
    // calls therefore comes from scoping elsewhere, not from this factory.
    return providePostAndProfileRepository(apiProvider.get());
  }

  public static PostTipsTagItemModule_Companion_ProvidePostAndProfileRepositoryFactory create(
      Provider<RenleRiaService> apiProvider) {
    return new PostTipsTagItemModule_Companion_ProvidePostAndProfileRepositoryFactory(apiProvider);
  }

  public static PostAndProfileSearchRepository providePostAndProfileRepository(
      RenleRiaService api) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(PostTipsTagItemModule.Companion.providePostAndProfileRepository(api));
  }
}
