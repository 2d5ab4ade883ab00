/*
 * Supplies SuggestUserDelegateImpl to Dagger: on each get(), the stored GetMentionUserUseCase
 * provider is asked for a value, and that value goes through newInstance into the delegate's
 * constructor.
 */
package com.dorritor.circle.architecture.widget.postcomment;

import com.dorritor.circle.architecture.domain.usecases.comment.GetMentionUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestUserDelegateImpl_Factory implements Factory<SuggestUserDelegateImpl> {
  private final Provider<GetMentionUserUseCase> getMentionUserUseCaseProvider;

  public SuggestUserDelegateImpl_Factory(
      Provider<GetMentionUserUseCase> getMentionUserUseCaseProvider) {
    this.getMentionUserUseCaseProvider = getMentionUserUseCaseProvider;
  }

  @Override
  public SuggestUserDelegateImpl get() {
    return newInstance(getMentionUserUseCaseProvider.get());
  }

  public static SuggestUserDelegateImpl_Factory create(
      Provider<GetMentionUserUseCase> getMentionUserUseCaseProvider) {
    return new SuggestUserDelegateImpl_Factory(getMentionUserUseCaseProvider);
  }

  /**
   * Static, so code that already holds a use case can build the delegate without any provider.
   */
  public static SuggestUserDelegateImpl newInstance(GetMentionUserUseCase getMentionUserUseCase) {
    return new SuggestUserDelegateImpl(getMentionUserUseCase);
  }
}
