package app.draft;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import nc.f_2;

import app.outfit.DeleteDraftImagesUseCase;

import app.outfit.GetAllDraftsUseCase;

/**
 * Provider-backed factory that builds a new DraftViewModel on every get call.
 */
public final class PostDraftPresenterFactory implements nc.c_2<DraftViewModel> {
  /**
   * Field names do not match their types; the type argument decides what each provider supplies.
   */
  private final f_2<PreferenceStorage> repositoryProvider;

  private final f_2<DeleteDraftImagesUseCase> configProvider;

  private final f_2<GetAllDraftsUseCase> sessionProvider;

  private final f_2<AnalyticsHelper> authProvider;

  private PostDraftPresenterFactory(
      f_2<PreferenceStorage> repositoryProvider,
      f_2<DeleteDraftImagesUseCase> configProvider,
      f_2<GetAllDraftsUseCase> sessionProvider,
      f_2<AnalyticsHelper> authProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
  }

  /**
   * Each call asks every provider again, so scoping of the providers decides whether instances are
   * shared.
   */
  @Override
  public DraftViewModel get() {
    // Argument order must match the DraftViewModel constructor: preferences, delete use case,
    // drafts use case, analytics.
    return newInstance(
        repositoryProvider.get(), configProvider.get(), sessionProvider.get(), authProvider.get());
  }

  /**
   * Only way to obtain this factory, because the constructor is private.
   */
  public static PostDraftPresenterFactory create(
      f_2<PreferenceStorage> repositoryProvider,
      f_2<DeleteDraftImagesUseCase> configProvider,
      f_2<GetAllDraftsUseCase> sessionProvider,
      f_2<AnalyticsHelper> authProvider) {
    return new PostDraftPresenterFactory(
        repositoryProvider, configProvider, sessionProvider, authProvider);
  }

  /**
   * Builds the view model directly from ready instances, bypassing the providers.
   */
  public static DraftViewModel newInstance(PreferenceStorage repository, DeleteDraftImagesUseCase config, GetAllDraftsUseCase session, AnalyticsHelper authenticateUseCase) {
    return new DraftViewModel(repository, config, session, authenticateUseCase);
  }
}
