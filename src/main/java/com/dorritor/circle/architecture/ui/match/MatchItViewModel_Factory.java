/*
 * Builds MatchItViewModel instances for Dagger from twelve dependency providers. The constructor,
 * or the static create, only stores the providers. Each get() call then asks every provider for a
 * value and hands the twelve values to newInstance, which calls the view model constructor.
 * Because get() queries the providers anew every time, whether two view models share a dependency
 * depends on how each provider is scoped, not on this class.
 */
package com.dorritor.circle.architecture.ui.match;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage;
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate;
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate;
import com.dorritor.circle.architecture.domain.usecases.item.DeleteMyClosetUseCase;
import com.dorritor.circle.architecture.domain.usecases.item.GetMatchItOutfitsUseCase;
import com.dorritor.circle.architecture.domain.usecases.item.GetMyClosetMatchItOutfitsUseCase;
import com.dorritor.circle.architecture.domain.usecases.item.MatchItOutfit2OutfitModelUseCase;
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase;
import com.dorritor.circle.architecture.domain.usecases.outfit.GetS2SCategoriesUseCase;
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnDeleteOutfitUseCase;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchItViewModel_Factory implements Factory<MatchItViewModel> {
  /**
   * Holding providers rather than values means no dependency is created until get() runs. All
   * twelve are final and set once in the constructor.
   */
  private final Provider<GetMatchItOutfitsUseCase> getMatchItOutfitsUseCaseProvider;

  private final Provider<DeleteMyClosetUseCase> deleteMyClosetUseCaseProvider;

  private final Provider<GetMyClosetMatchItOutfitsUseCase> getMyClosetMatchItOutfitsUseCaseProvider;

  private final Provider<MatchItOutfit2OutfitModelUseCase> matchItOutfit2OutfitModelUseCaseProvider;

  private final Provider<GetS2SCategoriesUseCase> getS2SCategoriesUseCaseProvider;

  private final Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider;

  private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

  private final Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<UnDeleteOutfitUseCase> unDeleteOutfitUseCaseProvider;

  private final Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider;

  private final Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider;

  /**
   * Stores each provider as given, without calling or checking it; a null provider only shows up
   * as a NullPointerException when get() reaches it.
   */
  public MatchItViewModel_Factory(
      Provider<GetMatchItOutfitsUseCase> getMatchItOutfitsUseCaseProvider,
      Provider<DeleteMyClosetUseCase> deleteMyClosetUseCaseProvider,
      Provider<GetMyClosetMatchItOutfitsUseCase> getMyClosetMatchItOutfitsUseCaseProvider,
      Provider<MatchItOutfit2OutfitModelUseCase> matchItOutfit2OutfitModelUseCaseProvider,
      Provider<GetS2SCategoriesUseCase> getS2SCategoriesUseCaseProvider,
      Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UnDeleteOutfitUseCase> unDeleteOutfitUseCaseProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider,
      Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider) {
    this.getMatchItOutfitsUseCaseProvider = getMatchItOutfitsUseCaseProvider;
    this.deleteMyClosetUseCaseProvider = deleteMyClosetUseCaseProvider;
    this.getMyClosetMatchItOutfitsUseCaseProvider = getMyClosetMatchItOutfitsUseCaseProvider;
    this.matchItOutfit2OutfitModelUseCaseProvider = matchItOutfit2OutfitModelUseCaseProvider;
    this.getS2SCategoriesUseCaseProvider = getS2SCategoriesUseCaseProvider;
    this.getColorPaletteUseCaseProvider = getColorPaletteUseCaseProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.outfitCardViewModelDelegateProvider = outfitCardViewModelDelegateProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.unDeleteOutfitUseCaseProvider = unDeleteOutfitUseCaseProvider;
    this.deleteOutfitDataSyncDelegateProvider = deleteOutfitDataSyncDelegateProvider;
    this.itemDataSyncDelegateProvider = itemDataSyncDelegateProvider;
  }

  /**
   * dagger.internal.Factory extends javax.inject.Provider, so this factory can itself be supplied
   * wherever a Provider of MatchItViewModel is expected.
   */
  @Override
  public MatchItViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order. If,
    // say, the sixth provider (the color palette one) throws, the last six are never called and no
    // view model is made. A successful call always returns a newly constructed MatchItViewModel,
    // never a cached one.
    return newInstance(getMatchItOutfitsUseCaseProvider.get(), deleteMyClosetUseCaseProvider.get(), getMyClosetMatchItOutfitsUseCaseProvider.get(), matchItOutfit2OutfitModelUseCaseProvider.get(), getS2SCategoriesUseCaseProvider.get(), getColorPaletteUseCaseProvider.get(), preferenceStorageProvider.get(), outfitCardViewModelDelegateProvider.get(), analyticsHelperProvider.get(), unDeleteOutfitUseCaseProvider.get(), deleteOutfitDataSyncDelegateProvider.get(), itemDataSyncDelegateProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, so callers can build the factory without
   * using new; it does nothing beyond that.
   */
  public static MatchItViewModel_Factory create(
      Provider<GetMatchItOutfitsUseCase> getMatchItOutfitsUseCaseProvider,
      Provider<DeleteMyClosetUseCase> deleteMyClosetUseCaseProvider,
      Provider<GetMyClosetMatchItOutfitsUseCase> getMyClosetMatchItOutfitsUseCaseProvider,
      Provider<MatchItOutfit2OutfitModelUseCase> matchItOutfit2OutfitModelUseCaseProvider,
      Provider<GetS2SCategoriesUseCase> getS2SCategoriesUseCaseProvider,
      Provider<GetColorPaletteUseCase> getColorPaletteUseCaseProvider,
      Provider<SharedPreferenceStorage> preferenceStorageProvider,
      Provider<OutfitCardViewModelDelegate> outfitCardViewModelDelegateProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<UnDeleteOutfitUseCase> unDeleteOutfitUseCaseProvider,
      Provider<DeleteOutfitDataSyncDelegate> deleteOutfitDataSyncDelegateProvider,
      Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider) {
    return new MatchItViewModel_Factory(getMatchItOutfitsUseCaseProvider, deleteMyClosetUseCaseProvider, getMyClosetMatchItOutfitsUseCaseProvider, matchItOutfit2OutfitModelUseCaseProvider, getS2SCategoriesUseCaseProvider, getColorPaletteUseCaseProvider, preferenceStorageProvider, outfitCardViewModelDelegateProvider, analyticsHelperProvider, unDeleteOutfitUseCaseProvider, deleteOutfitDataSyncDelegateProvider, itemDataSyncDelegateProvider);
  }

  /**
   * Skips the providers entirely: callers that already hold the twelve dependencies get a view
   * model straight away, with the arguments passed to the MatchItViewModel constructor in the same
   * order. get() routes through here, so any change to the constructor's parameters must be
   * matched in this signature, in get(), and in the fields and create method.
   */
  public static MatchItViewModel newInstance(GetMatchItOutfitsUseCase getMatchItOutfitsUseCase,
      DeleteMyClosetUseCase deleteMyClosetUseCase,
      GetMyClosetMatchItOutfitsUseCase getMyClosetMatchItOutfitsUseCase,
      MatchItOutfit2OutfitModelUseCase matchItOutfit2OutfitModelUseCase,
      GetS2SCategoriesUseCase getS2SCategoriesUseCase,
      GetColorPaletteUseCase getColorPaletteUseCase, SharedPreferenceStorage preferenceStorage,
      OutfitCardViewModelDelegate outfitCardViewModelDelegate, AnalyticsHelper analyticsHelper,
      UnDeleteOutfitUseCase unDeleteOutfitUseCase,
      DeleteOutfitDataSyncDelegate deleteOutfitDataSyncDelegate,
      ItemDataSyncDelegate itemDataSyncDelegate) {
    // Arguments are forwarded unchanged, nulls included; no null checking happens here.
    return new MatchItViewModel(getMatchItOutfitsUseCase, deleteMyClosetUseCase, getMyClosetMatchItOutfitsUseCase, matchItOutfit2OutfitModelUseCase, getS2SCategoriesUseCase, getColorPaletteUseCase, preferenceStorage, outfitCardViewModelDelegate, analyticsHelper, unDeleteOutfitUseCase, deleteOutfitDataSyncDelegate, itemDataSyncDelegate);
  }
}
