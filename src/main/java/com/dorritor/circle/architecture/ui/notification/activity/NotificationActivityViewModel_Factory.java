/*
 * Builds NotificationActivityViewModel for Dagger from seven providers, one for each constructor
 * parameter. The constructor only stores the providers. get resolves each of them when it is
 * called and hands the results to newInstance, which calls the view model constructor. create
 * gives the same object as the public constructor, and newInstance lets a caller that already
 * holds all seven dependencies skip the providers.
 */
package com.dorritor.circle.architecture.ui.notification.activity;

import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate;
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.notification.activity.GetLanguageOfAppUseCase;
import com.dorritor.circle.architecture.domain.usecases.notification.activity.GetNotificationsUseCase;
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationFollowUseCase;
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationUnDeleteUseCase;
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationUnFollowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationActivityViewModel_Factory implements Factory<NotificationActivityViewModel> {
  /**
   * The fields hold providers rather than instances, so the dependencies are resolved only when
   * get runs, not when the factory is built.
   */
  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<GetLanguageOfAppUseCase> getLanguageOfAppProvider;

  private final Provider<NotificationFollowUseCase> notificationFollowUseCaseProvider;

  private final Provider<NotificationUnFollowUseCase> notificationUnFollowUseCaseProvider;

  private final Provider<NotificationUnDeleteUseCase> notificationUnDeleteUseCaseProvider;

  private final Provider<UserDataSyncDelegate> userDataSyncDelegateProvider;

  private final Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider fails
   * only when get dereferences it.
   */
  public NotificationActivityViewModel_Factory(
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetLanguageOfAppUseCase> getLanguageOfAppProvider,
      Provider<NotificationFollowUseCase> notificationFollowUseCaseProvider,
      Provider<NotificationUnFollowUseCase> notificationUnFollowUseCaseProvider,
      Provider<NotificationUnDeleteUseCase> notificationUnDeleteUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider) {
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.getLanguageOfAppProvider = getLanguageOfAppProvider;
    this.notificationFollowUseCaseProvider = notificationFollowUseCaseProvider;
    this.notificationUnFollowUseCaseProvider = notificationUnFollowUseCaseProvider;
    this.notificationUnDeleteUseCaseProvider = notificationUnDeleteUseCaseProvider;
    this.userDataSyncDelegateProvider = userDataSyncDelegateProvider;
    this.deleteOutfitDataSyncDelegateProvider = deleteOutfitDataSyncDelegateProvider;
  }

  @Override
  public NotificationActivityViewModel get() {
    // Providers are resolved left to right in constructor parameter order, from
    // getNotificationsUseCaseProvider first to deleteOutfitDataSyncDelegateProvider last. If one
    // provider throws, the ones after it are not called. Every call asks all seven providers again
    // and builds a new view model. Whether the dependencies are fresh or shared depends on how
    // each provider is bound.
    return newInstance(getNotificationsUseCaseProvider.get(), getLanguageOfAppProvider.get(), notificationFollowUseCaseProvider.get(), notificationUnFollowUseCaseProvider.get(), notificationUnDeleteUseCaseProvider.get(), userDataSyncDelegateProvider.get(), deleteOutfitDataSyncDelegateProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with the parameters in the same order as newInstance
   * and the view model constructor.
   */
  public static NotificationActivityViewModel_Factory create(
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<GetLanguageOfAppUseCase> getLanguageOfAppProvider,
      Provider<NotificationFollowUseCase> notificationFollowUseCaseProvider,
      Provider<NotificationUnFollowUseCase> notificationUnFollowUseCaseProvider,
      Provider<NotificationUnDeleteUseCase> notificationUnDeleteUseCaseProvider,
      Provider<UserDataSyncDelegate> userDataSyncDelegateProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider) {
    return new NotificationActivityViewModel_Factory(getNotificationsUseCaseProvider, getLanguageOfAppProvider, notificationFollowUseCaseProvider, notificationUnFollowUseCaseProvider, notificationUnDeleteUseCaseProvider, userDataSyncDelegateProvider, deleteOutfitDataSyncDelegateProvider);
  }

  public static NotificationActivityViewModel newInstance(
      GetNotificationsUseCase getNotificationsUseCase,
      GetLanguageOfAppUseCase getLanguageOfApp,
      NotificationFollowUseCase notificationFollowUseCase,
      NotificationUnFollowUseCase notificationUnFollowUseCase,
      NotificationUnDeleteUseCase notificationUnDeleteUseCase,
      UserDataSyncDelegate userDataSyncDelegate,
      DeleteOutfitDataSyncDelegate deleteOutfitDataSyncDelegate) {
    // The arguments go straight to the constructor, in the order it declares them, with no null
    // check.
    return new NotificationActivityViewModel(getNotificationsUseCase, getLanguageOfApp, notificationFollowUseCase, notificationUnFollowUseCase, notificationUnDeleteUseCase, userDataSyncDelegate, deleteOutfitDataSyncDelegate);
  }
}
