package almerio;

import analytics2.AnalyticsHelper;

import app.factory.usecase.GetTipsItemsUseCase;

import nc.c_2;
import nc.f_2;

import usecase.PostAlmeRioSelectionUseCase;

/**
 * Builds AlmeRioSelectionViewModel from three providers. Every get() call creates a new view
 * model rather than returning a cached one.
 */
public final class PresenterFactory implements c_2<AlmeRioSelectionViewModel> {
	private final f_2<GetTipsItemsUseCase> getTipsItemsUseCaseProvider;
	private final f_2<PostAlmeRioSelectionUseCase> postAlmeRioSelectionUseCaseProvider;
	private final f_2<AnalyticsHelper> analyticsHelperProvider;

	private PresenterFactory(f_2<GetTipsItemsUseCase> getTipsItemsUseCaseProvider, f_2<PostAlmeRioSelectionUseCase> postAlmeRioSelectionUseCaseProvider, f_2<AnalyticsHelper> analyticsHelperProvider) {
		this.getTipsItemsUseCaseProvider = getTipsItemsUseCaseProvider;
		this.postAlmeRioSelectionUseCaseProvider = postAlmeRioSelectionUseCaseProvider;
		this.analyticsHelperProvider = analyticsHelperProvider;
	}

	@Override
	public AlmeRioSelectionViewModel get() {
		// Each provider is asked again on every call, so use cases are shared between view models
		// only if their providers return the same object.
		return newInstance((GetTipsItemsUseCase) this.getTipsItemsUseCaseProvider.get(), (PostAlmeRioSelectionUseCase) this.postAlmeRioSelectionUseCaseProvider.get(), (AnalyticsHelper) this.analyticsHelperProvider.get());
	}

	public static PresenterFactory create(f_2<GetTipsItemsUseCase> getTipsItemsUseCaseProvider, f_2<PostAlmeRioSelectionUseCase> postAlmeRioSelectionUseCaseProvider, f_2<AnalyticsHelper> analyticsHelperProvider) {
		return new PresenterFactory(getTipsItemsUseCaseProvider, postAlmeRioSelectionUseCaseProvider, analyticsHelperProvider);
	}

	/**
	 * Creates the view model directly, for callers that already hold all three dependencies.
	 */
	public static AlmeRioSelectionViewModel newInstance(GetTipsItemsUseCase getTipsItemsUseCase, PostAlmeRioSelectionUseCase postAlmeRioSelectionUseCase, AnalyticsHelper analyticsHelper) {
		return new AlmeRioSelectionViewModel(getTipsItemsUseCase, postAlmeRioSelectionUseCase, analyticsHelper);
	}
}
