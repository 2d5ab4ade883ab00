/*
 * Builds TagItemDetailSearchViewModel instances for Dagger from eight dependencies. create wraps
 * eight providers in a factory. Each get call pulls one value from every provider and hands them
 * to newInstance, which calls the view model constructor. The argument order is the same across
 * the constructor, create, get and newInstance. The factory holds only the providers, so whether
 * two view models share a dependency depends on how each provider is bound.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search;

import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestItemUseCase;
import app.search.SuggestionsUseCase;

import app.search3.SearchOutfitItemUseCase;

import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.dorritor.circle.architecture.domain.usecases.search.GetMyClosetUseCase;
import com.dorritor.circle.architecture.domain.usecases.search.PostMyClosetUseCase;

public final class TagItemDetailSearchViewModel_Factory implements Factory<TagItemDetailSearchViewModel> {
/**
 * Providers are stored rather than values so that each get call asks for its dependencies again at
 * that moment.
 */
private final Provider<PreferenceStorage> preferenceStorageProvider;

private final Provider<SuggestionsUseCase> getSuggestionUseCaseProvider;

private final Provider<GetSuggestItemUseCase> getSuggestItemUseCaseProvider;

private final Provider<SearchOutfitItemUseCase> textSearchOutfitItemUseCaseProvider;

private final Provider<PostMyClosetUseCase> postMyClosetUseCaseProvider;

private final Provider<GetMyClosetUseCase> getMyClosetUseCaseProvider;

private final Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider;

private final Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider;

/**
 * Private, so instances come only through create. It stores the providers without calling any of
 * them, so nothing is resolved until get runs.
 */
private TagItemDetailSearchViewModel_Factory(
    Provider<PreferenceStorage> preferenceStorageProvider,
    Provider<SuggestionsUseCase> getSuggestionUseCaseProvider,
    Provider<GetSuggestItemUseCase> getSuggestItemUseCaseProvider,
    Provider<SearchOutfitItemUseCase> textSearchOutfitItemUseCaseProvider,
    Provider<PostMyClosetUseCase> postMyClosetUseCaseProvider,
    Provider<GetMyClosetUseCase> getMyClosetUseCaseProvider,
    Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider,
    Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider) {
  this.preferenceStorageProvider = preferenceStorageProvider;
  this.getSuggestionUseCaseProvider = getSuggestionUseCaseProvider;
  this.getSuggestItemUseCaseProvider = getSuggestItemUseCaseProvider;
  this.textSearchOutfitItemUseCaseProvider = textSearchOutfitItemUseCaseProvider;
  this.postMyClosetUseCaseProvider = postMyClosetUseCaseProvider;
  this.getMyClosetUseCaseProvider = getMyClosetUseCaseProvider;
  this.remoteConfigDataManagerProvider = remoteConfigDataManagerProvider;
  this.itemDataSyncDelegateProvider = itemDataSyncDelegateProvider;
}

/**
 * Calls each provider once per call, in field order. A provider that yields a new object every
 * time therefore gives each view model its own instance.
 */
@Override
public TagItemDetailSearchViewModel get() {
  return newInstance(
      preferenceStorageProvider.get(),
      getSuggestionUseCaseProvider.get(),
      getSuggestItemUseCaseProvider.get(),
      textSearchOutfitItemUseCaseProvider.get(),
      postMyClosetUseCaseProvider.get(),
      getMyClosetUseCaseProvider.get(),
      remoteConfigDataManagerProvider.get(),
      itemDataSyncDelegateProvider.get());
}

/**
 * The parameter order must match the constructor's. All eight parameter types are distinct, so
 * placing a provider in the wrong slot fails to compile rather than miswiring.
 */
public static TagItemDetailSearchViewModel_Factory create(
    Provider<PreferenceStorage> preferenceStorageProvider,
    Provider<SuggestionsUseCase> getSuggestionUseCaseProvider,
    Provider<GetSuggestItemUseCase> getSuggestItemUseCaseProvider,
    Provider<SearchOutfitItemUseCase> textSearchOutfitItemUseCaseProvider,
    Provider<PostMyClosetUseCase> postMyClosetUseCaseProvider,
    Provider<GetMyClosetUseCase> getMyClosetUseCaseProvider,
    Provider<RemoteConfigDataManager> remoteConfigDataManagerProvider,
    Provider<ItemDataSyncDelegate> itemDataSyncDelegateProvider) {
  return new TagItemDetailSearchViewModel_Factory(
      preferenceStorageProvider,
      getSuggestionUseCaseProvider,
      getSuggestItemUseCaseProvider,
      textSearchOutfitItemUseCaseProvider,
      postMyClosetUseCaseProvider,
      getMyClosetUseCaseProvider,
      remoteConfigDataManagerProvider,
      itemDataSyncDelegateProvider);
}

/**
 * Builds the view model from dependencies that are already resolved, with no providers involved.
 * get also goes through here, so construction happens in one place.
 */
public static TagItemDetailSearchViewModel newInstance(
    PreferenceStorage preferenceStorage,
    SuggestionsUseCase getSuggestionUseCase,
    GetSuggestItemUseCase getSuggestItemUseCase,
    SearchOutfitItemUseCase textSearchOutfitItemUseCase,
    PostMyClosetUseCase postMyClosetUseCase,
    GetMyClosetUseCase getMyClosetUseCase,
    RemoteConfigDataManager remoteConfigDataManager,
    ItemDataSyncDelegate itemDataSyncDelegate) {
  return new TagItemDetailSearchViewModel(
      preferenceStorage,
      getSuggestionUseCase,
      getSuggestItemUseCase,
      textSearchOutfitItemUseCase,
      postMyClosetUseCase,
      getMyClosetUseCase,
      remoteConfigDataManager,
      itemDataSyncDelegate);
}
}
