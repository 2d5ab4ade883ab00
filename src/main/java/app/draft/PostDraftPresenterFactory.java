/*
 * Builds DraftViewModel instances from four providers. create wraps the providers in a factory.
 * Each get call reads one value from every provider and passes them to newInstance, which calls
 * the constructor. Callers that already hold the values can call newInstance directly and skip the
 * providers.
 */
package app.draft;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import javax.inject.Provider;

import app.outfit.DeleteDraftImagesUseCase;

import app.outfit.GetAllDraftsUseCase;

public final class PostDraftPresenterFactory implements dagger.internal.Factory<DraftViewModel> {
  private final Provider<PreferenceStorage> repositoryProvider;

  private final Provider<DeleteDraftImagesUseCase> configProvider;

  private final Provider<GetAllDraftsUseCase> sessionProvider;

  private final Provider<AnalyticsHelper> authProvider;

  /**
   * Private, so instances are made only through create.
   */
  private PostDraftPresenterFactory(
      Provider<PreferenceStorage> repositoryProvider,
      Provider<DeleteDraftImagesUseCase> configProvider,
      Provider<GetAllDraftsUseCase> sessionProvider,
      Provider<AnalyticsHelper> authProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
  }

  @Override
  public DraftViewModel get() {
    // The providers are read on every call, so whether each argument is new or shared depends on
    // how that provider is bound. The argument order must match the DraftViewModel constructor:
    // preference storage, image-deleting use case, drafts use case, then analytics.
    return newInstance(
        repositoryProvider.get(), configProvider.get(), sessionProvider.get(), authProvider.get());
  }

  public static PostDraftPresenterFactory create(
      Provider<PreferenceStorage> repositoryProvider,
      Provider<DeleteDraftImagesUseCase> configProvider,
      Provider<GetAllDraftsUseCase> sessionProvider,
      Provider<AnalyticsHelper> authProvider) {
    return new PostDraftPresenterFactory(
        repositoryProvider, configProvider, sessionProvider, authProvider);
  }

  /**
   * Takes the dependencies positionally and does no checks of its own, so null handling is left to
   * the DraftViewModel constructor.
   */
  public static DraftViewModel newInstance(PreferenceStorage repository, DeleteDraftImagesUseCase config, GetAllDraftsUseCase session, AnalyticsHelper authenticateUseCase) {
    return new DraftViewModel(repository, config, session, authenticateUseCase);
  }
}
