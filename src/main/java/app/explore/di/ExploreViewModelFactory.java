/*
 * Dagger factory for ExploreViewModel2: create wraps a GetStoredStringUseCase provider, and get()
 * asks that provider for a use case and builds the view model through newInstance.
 */
package app.explore.di;

import app.explore.GetStoredStringUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExploreViewModelFactory implements Factory<ExploreViewModel2> {
	private final Provider<GetStoredStringUseCase> getStoredStringUseCaseProvider;

	private ExploreViewModelFactory(Provider<GetStoredStringUseCase> getStoredStringUseCaseProvider) {
		this.getStoredStringUseCaseProvider = getStoredStringUseCaseProvider;
	}

	@Override
	public ExploreViewModel2 get() {
		// A new ExploreViewModel2 is built on every call; this factory caches nothing.
		return newInstance((GetStoredStringUseCase) this.getStoredStringUseCaseProvider.get());
	}

	public static ExploreViewModelFactory create(Provider<GetStoredStringUseCase> getStoredStringUseCaseProvider) {
		return new ExploreViewModelFactory(getStoredStringUseCaseProvider);
	}

	public static ExploreViewModel2 newInstance(GetStoredStringUseCase getStoredStringUseCase) {
		return new ExploreViewModel2(getStoredStringUseCase);
	}
}
