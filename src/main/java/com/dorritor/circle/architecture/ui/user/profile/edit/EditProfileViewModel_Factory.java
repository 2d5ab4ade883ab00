/*
 * Builds EditProfileViewModel objects from seven dependencies, each held behind a provider: four
 * use cases, the application object, a user data sync delegate and a remote config manager. get()
 * draws one value from each provider and passes them positionally to newInstance, the single place
 * here that calls the view model constructor. create builds the factory from the same seven
 * providers, in the same order as the constructor.
 */
package com.dorritor.circle.architecture.ui.user.profile.edit;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.setting.measurementsystem.GetLocalMeasurementSystemUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.edit.TransformImagePathToFileUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.edit.UpdateUserProfileUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.edit.UserInformationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<UserInformationUseCase> userInformationUseCaseProvider;
  
  private final Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider;
  
  private final Provider<TransformImagePathToFileUseCase> transformImagePathToFileUseCaseProvider;
  
  /**
   * The application object is passed to the view model like any other dependency, so the view
   * model receives it at construction.
   */
  private final Provider<MainApplication> appProvider;
  
  private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;
  
  private final Provider<GetLocalMeasurementSystemUseCase> getLocalMeasurementSystemUseCaseProvider;
  
  private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;
  
  /**
   * The parameter order is the same here, in create and in newInstance. Because all seven types
   * differ, a swapped argument would fail to compile rather than silently mix up dependencies.
   */
  public EditProfileViewModel_Factory(Provider<UserInformationUseCase> userInformationUseCaseProvider, Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider, Provider<TransformImagePathToFileUseCase> transformImagePathToFileUseCaseProvider, Provider<MainApplication> appProvider, Provider<UserDataSyncDelegate> userDataSyncDelegateProvider, Provider<GetLocalMeasurementSystemUseCase> getLocalMeasurementSystemUseCaseProvider, Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    this.userInformationUseCaseProvider = userInformationUseCaseProvider;
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.transformImagePathToFileUseCaseProvider = transformImagePathToFileUseCaseProvider;
    this.appProvider = appProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
    this.getLocalMeasurementSystemUseCaseProvider = getLocalMeasurementSystemUseCaseProvider;
    this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
  }
  
  /**
   * Resolves all seven providers on each call, left to right as Java evaluates arguments, and
   * returns a new view model each time. If any provider's get() throws, no view model is created
   * and the exception reaches the caller.
   */
  public EditProfileViewModel get() {
    return newInstance(this.userInformationUseCaseProvider.get(), this.updateUserProfileUseCaseProvider.get(), this.transformImagePathToFileUseCaseProvider.get(), this.appProvider.get(), this.userDataSyncDelegateProvider.get(), this.getLocalMeasurementSystemUseCaseProvider.get(), this.remoteConfigDataManagerProvider.get());
  }
  
  public static EditProfileViewModel_Factory create(Provider<UserInformationUseCase> userInformationUseCaseProvider, Provider<UpdateUserProfileUseCase> updateUserProfileUseCaseProvider, Provider<TransformImagePathToFileUseCase> transformImagePathToFileUseCaseProvider, Provider<MainApplication> appProvider, Provider<UserDataSyncDelegate> userDataSyncDelegateProvider, Provider<GetLocalMeasurementSystemUseCase> getLocalMeasurementSystemUseCaseProvider, Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider) {
    return new EditProfileViewModel_Factory(userInformationUseCaseProvider, updateUserProfileUseCaseProvider, transformImagePathToFileUseCaseProvider, appProvider, userDataSyncDelegateProvider, getLocalMeasurementSystemUseCaseProvider, remoteConfigDataManagerProvider);
  }
  
  /**
   * Takes ready-made dependencies, so a view model can be built directly without providers, for
   * example by code that supplies its own use cases and MainApplication.
   */
  public static EditProfileViewModel newInstance(UserInformationUseCase userInformationUseCase, UpdateUserProfileUseCase updateUserProfileUseCase, TransformImagePathToFileUseCase transformImagePathToFileUseCase, MainApplication app, UserDataSyncDelegate userDataSyncDelegate, GetLocalMeasurementSystemUseCase getLocalMeasurementSystemUseCase, RemoteConfigDataManager remoteConfigDataManager) {
    return new EditProfileViewModel(userInformationUseCase, updateUserProfileUseCase, transformImagePathToFileUseCase, app, userDataSyncDelegate, getLocalMeasurementSystemUseCase, remoteConfigDataManager);
  }
}
