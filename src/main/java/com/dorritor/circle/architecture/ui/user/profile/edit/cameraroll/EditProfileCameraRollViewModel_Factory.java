/*
 * Makes EditProfileCameraRollViewModel instances from two media use cases and an analytics helper,
 * each held behind a provider. get() pulls one value per provider and forwards them to
 * newInstance, the only place here that calls the view model constructor. create is the static
 * route for building the factory from the same three providers.
 */
package com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase;
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileCameraRollViewModel_Factory implements Factory<EditProfileCameraRollViewModel> {
  private final Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider;
  
  private final Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider;
  
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  
  public EditProfileCameraRollViewModel_Factory(Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider, Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.getAllAlbumsUseCaseProvider = getAllAlbumsUseCaseProvider;
    this.getGalleryImagesByAlbumUseCaseProvider = getGalleryImagesByAlbumUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }
  
  /**
   * Each call yields a new view model. Whether the use cases and the analytics helper are new or
   * shared depends on the providers passed in.
   */
  public EditProfileCameraRollViewModel get() {
    return newInstance(this.getAllAlbumsUseCaseProvider.get(), this.getGalleryImagesByAlbumUseCaseProvider.get(), this.analyticsHelperProvider.get());
  }
  
  public static EditProfileCameraRollViewModel_Factory create(Provider<GetAllAlbumsUseCase> getAllAlbumsUseCaseProvider, Provider<GetGalleryImagesByAlbumUseCase> getGalleryImagesByAlbumUseCaseProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new EditProfileCameraRollViewModel_Factory(getAllAlbumsUseCaseProvider, getGalleryImagesByAlbumUseCaseProvider, analyticsHelperProvider);
  }
  
  /**
   * Arguments follow the constructor order: GetAllAlbumsUseCase, then
   * GetGalleryImagesByAlbumUseCase, then AnalyticsHelper. Callers that already hold these
   * dependencies can skip the providers.
   */
  public static EditProfileCameraRollViewModel newInstance(GetAllAlbumsUseCase getAllAlbumsUseCase, GetGalleryImagesByAlbumUseCase getGalleryImagesByAlbumUseCase, AnalyticsHelper analyticsHelper) {
    return new EditProfileCameraRollViewModel(getAllAlbumsUseCase, getGalleryImagesByAlbumUseCase, analyticsHelper);
  }
}
