/*
 * Creates TipsCardViewModelDelegateImpl for Dagger from one stored TipsDataSyncDelegate provider.
 * Each get() asks that provider for a value and routes it through newInstance to the constructor.
 */
package com.dorritor.circle.architecture.widget.tipscard;

import com.dorritor.circle.architecture.data.share.TipsDataSyncDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipsCardViewModelDelegateImpl_Factory implements Factory<TipsCardViewModelDelegateImpl> {
  private final Provider<TipsDataSyncDelegate> tipsDataSyncDelegateProvider;

  public TipsCardViewModelDelegateImpl_Factory(
      Provider<TipsDataSyncDelegate> tipsDataSyncDelegateProvider) {
    this.tipsDataSyncDelegateProvider = tipsDataSyncDelegateProvider;
  }

  @Override
  public TipsCardViewModelDelegateImpl get() {
    return newInstance(tipsDataSyncDelegateProvider.get());
  }

  public static TipsCardViewModelDelegateImpl_Factory create(
      Provider<TipsDataSyncDelegate> tipsDataSyncDelegateProvider) {
    return new TipsCardViewModelDelegateImpl_Factory(tipsDataSyncDelegateProvider);
  }

  /**
   * Lets callers that already hold a TipsDataSyncDelegate build the delegate directly, bypassing
   * the provider.
   */
  public static TipsCardViewModelDelegateImpl newInstance(
      TipsDataSyncDelegate tipsDataSyncDelegate) {
    return new TipsCardViewModelDelegateImpl(tipsDataSyncDelegate);
  }
}
