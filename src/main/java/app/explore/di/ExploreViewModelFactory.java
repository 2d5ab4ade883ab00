package app.explore.di;

import app.explore.GetStoredStringUseCase;

import nc.c_2;
import nc.f_2;

/**
 * Builds ExploreViewModel2 from one provider. Every get() returns a new view model.
 */
public final class ExploreViewModelFactory implements c_2<ExploreViewModel2> {
	private final f_2<GetStoredStringUseCase> getStoredStringUseCaseProvider;

	private ExploreViewModelFactory(f_2<GetStoredStringUseCase> getStoredStringUseCaseProvider) {
		this.getStoredStringUseCaseProvider = getStoredStringUseCaseProvider;
	}

	@Override
	public ExploreViewModel2 get() {
		// The provider is read on each call rather than once at construction.
		return newInstance((GetStoredStringUseCase) this.getStoredStringUseCaseProvider.get());
	}

	public static ExploreViewModelFactory create(f_2<GetStoredStringUseCase> getStoredStringUseCaseProvider) {
		return new ExploreViewModelFactory(getStoredStringUseCaseProvider);
	}

	public static ExploreViewModel2 newInstance(GetStoredStringUseCase getStoredStringUseCase) {
		return new ExploreViewModel2(getStoredStringUseCase);
	}
}
