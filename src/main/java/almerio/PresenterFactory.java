/*
 * Dagger factory for AlmeRioSelectionViewModel: create stores three providers, and each get()
 * pulls one value from every provider and hands them to newInstance. newInstance takes ready-made
 * dependencies, so it can build the view model without any providers.
 */
package almerio;

import analytics2.AnalyticsHelper;

import app.factory.usecase.GetTipsItemsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

import usecase.PostAlmeRioSelectionUseCase;

/**
 * Builds AlmeRioSelectionViewModel from three providers. Every get() call creates a new view
 * model rather than returning a cached one.
 */
public final class PresenterFactory implements Factory<AlmeRioSelectionViewModel> {
	/**
	 * Providers are kept rather than instances, so each get() asks them again; whether that yields
	 * shared or new use cases depends on how they are bound.
	 */
	private final Provider<GetTipsItemsUseCase> getTipsItemsUseCaseProvider;
	private final Provider<PostAlmeRioSelectionUseCase> postAlmeRioSelectionUseCaseProvider;
	private final Provider<AnalyticsHelper> analyticsHelperProvider;

	private PresenterFactory(Provider<GetTipsItemsUseCase> getTipsItemsUseCaseProvider, Provider<PostAlmeRioSelectionUseCase> postAlmeRioSelectionUseCaseProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
		this.getTipsItemsUseCaseProvider = getTipsItemsUseCaseProvider;
		this.postAlmeRioSelectionUseCaseProvider = postAlmeRioSelectionUseCaseProvider;
		this.analyticsHelperProvider = analyticsHelperProvider;
	}

	@Override
	public AlmeRioSelectionViewModel get() {
		// Dependencies are fetched in constructor order: GetTipsItemsUseCase,
		// PostAlmeRioSelectionUseCase, then AnalyticsHelper.
		return newInstance((GetTipsItemsUseCase) this.getTipsItemsUseCaseProvider.get(), (PostAlmeRioSelectionUseCase) this.postAlmeRioSelectionUseCaseProvider.get(), (AnalyticsHelper) this.analyticsHelperProvider.get());
	}

	/**
	 * The constructor is private, so this is the only way to obtain the factory.
	 */
	public static PresenterFactory create(Provider<GetTipsItemsUseCase> getTipsItemsUseCaseProvider, Provider<PostAlmeRioSelectionUseCase> postAlmeRioSelectionUseCaseProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
		return new PresenterFactory(getTipsItemsUseCaseProvider, postAlmeRioSelectionUseCaseProvider, analyticsHelperProvider);
	}

	public static AlmeRioSelectionViewModel newInstance(GetTipsItemsUseCase getTipsItemsUseCase, PostAlmeRioSelectionUseCase postAlmeRioSelectionUseCase, AnalyticsHelper analyticsHelper) {
		return new AlmeRioSelectionViewModel(getTipsItemsUseCase, postAlmeRioSelectionUseCase, analyticsHelper);
	}
}
