/*
 * Builds ItemDetailViewModel instances for the dependency graph. Fourteen providers are stored at
 * construction. Each call to get() asks every provider for a value and passes the results, in a
 * fixed order, to newInstance, which calls the view model's constructor. The static create method
 * builds the factory from the same providers, while newInstance builds a view model from values
 * that are already resolved. Nothing is cached, so each get() returns a new view model.
 */
package com.dorritor.circle.architecture.ui.explore.item;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate;
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.explore.item.DeleteItemDetailStarCountDownUseCase;
import com.dorritor.circle.architecture.domain.usecases.explore.item.DeleteOutfitUseCase;
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetAllItemDetailUseCase;
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetFirstPinFlagUseCase;
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetItemDetailSimilarOutfitsUseCase;
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetUserIdUseCase;
import com.dorritor.circle.architecture.domain.usecases.explore.item.PostItemDetailStarCountUpUseCase;
import com.dorritor.circle.architecture.domain.usecases.explore.item.PutFirstPinFlagUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the graph can treat this as a
 * Provider<ItemDetailViewModel> and request a view model with get().
 */
public final class ItemDetailViewModel_Factory implements Factory<ItemDetailViewModel> {
  /**
   * There is one provider field per constructor parameter of ItemDetailViewModel, named after that
   * parameter. None is null-checked here, so a null provider only fails when get() dereferences
   * it.
   */
  private final Provider<GetAllItemDetailUseCase> getAllItemDetailUseCaseProvider;

  private final Provider<DeleteItemDetailStarCountDownUseCase> deleteItemDetailStarCountDownUseCaseProvider;

  private final Provider<DeleteOutfitUseCase> deleteOutfitUseCaseProvider;

  private final Provider<GetItemDetailSimilarOutfitsUseCase> getItemDetailSimilarOutfitsUseCaseProvider;

  private final Provider<PostItemDetailStarCountUpUseCase> postItemDetailStarCountUpUseCaseProvider;

  /**
   * The provided type GetIsCurrentAnonymousUser lacks the UseCase suffix its neighbours carry, so
   * a search for UseCase types will not find it.
   */
  private final Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * The three delegate providers (outfit card, item data sync, delete outfit data sync) are
   * resolved alongside the use cases on each get(). Each view model therefore receives whatever
   * instances those bindings yield at that moment.
   */
  private final Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider;

  private final Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider;

  private final Provider<PutFirstPinFlagUseCase> putFirstPinFlagUseCaseProvider;

  private final Provider<GetFirstPinFlagUseCase> getFirstPinFlagUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider;

  /**
   * Only stores the providers; no get() is called here. Constructing the factory therefore builds
   * none of the use cases or delegates until a view model is requested.
   */
  public ItemDetailViewModel_Factory(
      Provider<GetAllItemDetailUseCase> getAllItemDetailUseCaseProvider,
      Provider<DeleteItemDetailStarCountDownUseCase> deleteItemDetailStarCountDownUseCaseProvider,
      Provider<DeleteOutfitUseCase> deleteOutfitUseCaseProvider,
      Provider<GetItemDetailSimilarOutfitsUseCase> getItemDetailSimilarOutfitsUseCaseProvider,
      Provider<PostItemDetailStarCountUpUseCase> postItemDetailStarCountUpUseCaseProvider,
      Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider,
      Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider,
      Provider<PutFirstPinFlagUseCase> putFirstPinFlagUseCaseProvider,
      Provider<GetFirstPinFlagUseCase> getFirstPinFlagUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider) {
    this.getAllItemDetailUseCaseProvider = getAllItemDetailUseCaseProvider;
    this.deleteItemDetailStarCountDownUseCaseProvider = deleteItemDetailStarCountDownUseCaseProvider;
    this.deleteOutfitUseCaseProvider = deleteOutfitUseCaseProvider;
    this.getItemDetailSimilarOutfitsUseCaseProvider = getItemDetailSimilarOutfitsUseCaseProvider;
    this.postItemDetailStarCountUpUseCaseProvider = postItemDetailStarCountUpUseCaseProvider;
    this.getIsCurrentAnonymousUserProvider = getIsCurrentAnonymousUserProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.outfitCardViewModelDelegateProvider = outfitCardViewModelDelegateProvider;
    this.itemDataSyncDelegateProvider = itemDataSyncDelegateProvider;
    this.putFirstPinFlagUseCaseProvider = putFirstPinFlagUseCaseProvider;
    this.getFirstPinFlagUseCaseProvider = getFirstPinFlagUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.deleteOutfitDataSyncDelegateProvider = deleteOutfitDataSyncDelegateProvider;
  }

  /**
   * Resolves all fourteen dependencies on every call and keeps nothing, so two calls produce two
   * separate ItemDetailViewModel objects. If any provider throws, no view model is built.
   */
  @Override
  public ItemDetailViewModel get() {
    // Java evaluates these arguments left to right, so providers are asked in the same order as
    // the newInstance parameters. For example, the seventh argument,
    // analyticsHelperProvider.get(), lines up with the seventh parameter, analyticsHelper.
    return newInstance(getAllItemDetailUseCaseProvider.get(), deleteItemDetailStarCountDownUseCaseProvider.get(), deleteOutfitUseCaseProvider.get(), getItemDetailSimilarOutfitsUseCaseProvider.get(), postItemDetailStarCountUpUseCaseProvider.get(), getIsCurrentAnonymousUserProvider.get(), analyticsHelperProvider.get(), outfitCardViewModelDelegateProvider.get(), itemDataSyncDelegateProvider.get(), putFirstPinFlagUseCaseProvider.get(), getFirstPinFlagUseCaseProvider.get(), preferenceStorageProvider.get(), getUserIdUseCaseProvider.get(), deleteOutfitDataSyncDelegateProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It returns the concrete
   * factory type, which can be passed wherever a Factory or Provider of ItemDetailViewModel is
   * expected.
   */
  public static ItemDetailViewModel_Factory create(
      Provider<GetAllItemDetailUseCase> getAllItemDetailUseCaseProvider,
      Provider<DeleteItemDetailStarCountDownUseCase> deleteItemDetailStarCountDownUseCaseProvider,
      Provider<DeleteOutfitUseCase> deleteOutfitUseCaseProvider,
      Provider<GetItemDetailSimilarOutfitsUseCase> getItemDetailSimilarOutfitsUseCaseProvider,
      Provider<PostItemDetailStarCountUpUseCase> postItemDetailStarCountUpUseCaseProvider,
      Provider<GetIsCurrentAnonymousUser> getIsCurrentAnonymousUserProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider,
      Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider,
      Provider<PutFirstPinFlagUseCase> putFirstPinFlagUseCaseProvider,
      Provider<GetFirstPinFlagUseCase> getFirstPinFlagUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider) {
    return new ItemDetailViewModel_Factory(getAllItemDetailUseCaseProvider, deleteItemDetailStarCountDownUseCaseProvider, deleteOutfitUseCaseProvider, getItemDetailSimilarOutfitsUseCaseProvider, postItemDetailStarCountUpUseCaseProvider, getIsCurrentAnonymousUserProvider, analyticsHelperProvider, outfitCardViewModelDelegateProvider, itemDataSyncDelegateProvider, putFirstPinFlagUseCaseProvider, getFirstPinFlagUseCaseProvider, preferenceStorageProvider, getUserIdUseCaseProvider, deleteOutfitDataSyncDelegateProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved, bypassing the
   * providers. It is the single place in this class that calls the ItemDetailViewModel
   * constructor.
   */
  public static ItemDetailViewModel newInstance(GetAllItemDetailUseCase getAllItemDetailUseCase,
      DeleteItemDetailStarCountDownUseCase deleteItemDetailStarCountDownUseCase,
      DeleteOutfitUseCase deleteOutfitUseCase,
      GetItemDetailSimilarOutfitsUseCase getItemDetailSimilarOutfitsUseCase,
      PostItemDetailStarCountUpUseCase postItemDetailStarCountUpUseCase,
      GetIsCurrentAnonymousUser getIsCurrentAnonymousUser, AnalyticsHelper analyticsHelper,
      OutfitCardViewModelDelegate outfitCardViewModelDelegate,
      ItemDataSyncDelegate itemDataSyncDelegate, PutFirstPinFlagUseCase putFirstPinFlagUseCase,
      GetFirstPinFlagUseCase getFirstPinFlagUseCase, SharedPreferenceStorage preferenceStorage,
      GetUserIdUseCase getUserIdUseCase,
      DeleteOutfitDataSyncDelegate deleteOutfitDataSyncDelegate) {
    // Arguments are forwarded unchanged in parameter order. Adding, removing or reordering a
    // constructor parameter of ItemDetailViewModel needs the same change in the fields, the
    // constructor, create, get and this call.
    return new ItemDetailViewModel(getAllItemDetailUseCase, deleteItemDetailStarCountDownUseCase, deleteOutfitUseCase, getItemDetailSimilarOutfitsUseCase, postItemDetailStarCountUpUseCase, getIsCurrentAnonymousUser, analyticsHelper, outfitCardViewModelDelegate, itemDataSyncDelegate, putFirstPinFlagUseCase, getFirstPinFlagUseCase, preferenceStorage, getUserIdUseCase, deleteOutfitDataSyncDelegate);
  }
}
