/*
 * Builds BlockUserUseCase instances for Dagger from a single PageService provider. Each get call
 * fetches the service and routes it through the static newInstance, so one factory yields a fresh
 * use case per call. Factory instances come only from create.
 */
package app.injection.presenters;

import app.pages.api.PageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrefetchViewModelFactory implements Factory<BlockUserUseCase> {
  private final Provider<PageService> pageServiceProvider;

  private PrefetchViewModelFactory(Provider<PageService> pageServiceProvider) {
    this.pageServiceProvider = pageServiceProvider;
  }

  @Override
  public BlockUserUseCase get() {
    return newInstance(pageServiceProvider.get());
  }

  public static PrefetchViewModelFactory create(Provider<PageService> pageServiceProvider) {
    return new PrefetchViewModelFactory(pageServiceProvider);
  }

  public static BlockUserUseCase newInstance(PageService pageService) {
    return new BlockUserUseCase(pageService);
  }
}
