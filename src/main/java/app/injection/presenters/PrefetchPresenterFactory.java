/*
 * Dagger factory for GetOutfitListUseCase: get reads the PageService provider and passes the
 * service to newInstance, which constructs a new use case on every call. create is the only entry
 * point because the constructor is private.
 */
package app.injection.presenters;

import app.pages.api.PageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrefetchPresenterFactory implements Factory<GetOutfitListUseCase> {
  private final Provider<PageService> pageServiceProvider;

  private PrefetchPresenterFactory(Provider<PageService> pageServiceProvider) {
    this.pageServiceProvider = pageServiceProvider;
  }

  @Override
  public GetOutfitListUseCase get() {
    return newInstance(pageServiceProvider.get());
  }

  public static PrefetchPresenterFactory create(Provider<PageService> pageServiceProvider) {
    return new PrefetchPresenterFactory(pageServiceProvider);
  }

  public static GetOutfitListUseCase newInstance(PageService pageService) {
    return new GetOutfitListUseCase(pageService);
  }
}
