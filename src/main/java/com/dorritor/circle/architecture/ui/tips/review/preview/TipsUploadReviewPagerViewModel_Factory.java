/*
 * Builds TipsUploadReviewPagerViewModel for Dagger. Its only dependency, a
 * ProcessPictureBatchUseCase, comes from the provider passed to create. get resolves that provider
 * and hands the value to newInstance, which simply calls the constructor.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview;

import com.dorritor.circle.architecture.domain.usecases.post.tips.ProcessPictureBatchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipsUploadReviewPagerViewModel_Factory implements Factory<TipsUploadReviewPagerViewModel> {
    /**
     * Kept as a provider rather than a resolved value, so the lookup happens only when a view
     * model is actually requested.
     */
    private final Provider<ProcessPictureBatchUseCase> processPictureBatchUseCaseProvider;

    public TipsUploadReviewPagerViewModel_Factory(Provider<ProcessPictureBatchUseCase> processPictureBatchUseCaseProvider) {
        this.processPictureBatchUseCaseProvider = processPictureBatchUseCaseProvider;
    }

    @Override
    public TipsUploadReviewPagerViewModel get() {
        // The provider is queried again on every call, so whether two view models share one use
        // case depends on how that provider is scoped.
        return newInstance(processPictureBatchUseCaseProvider.get());
    }

    public static TipsUploadReviewPagerViewModel_Factory create(Provider<ProcessPictureBatchUseCase> processPictureBatchUseCaseProvider) {
        return new TipsUploadReviewPagerViewModel_Factory(processPictureBatchUseCaseProvider);
    }

    /**
     * Lets callers that already hold a use case build the view model without going through a
     * provider.
     */
    public static TipsUploadReviewPagerViewModel newInstance(ProcessPictureBatchUseCase processPictureBatchUseCase) {
        return new TipsUploadReviewPagerViewModel(processPictureBatchUseCase);
    }
}
