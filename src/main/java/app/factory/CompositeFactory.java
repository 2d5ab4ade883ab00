package app.factory;

import inject.DependencyFactory;
import javax.inject.Provider;

import app.hashtag.HashtagSearchSource;
import app.outfit.api.OutfitApiClient;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

/**
 * Builds SearchOutfitUseCase from three providers that are positional: first supplies hashtags,
 * second outfits, third preferences.
 */
public final class CompositeFactory implements DependencyFactory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  private CompositeFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static CompositeFactory create(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider) {
    return new CompositeFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static SearchOutfitUseCase newInstance(HashtagSearchSource hashtagRepository,
      OutfitApiClient outfitRepository, PreferenceStorage preferenceStorage) {
    return new SearchOutfitUseCase(hashtagRepository, outfitRepository, preferenceStorage);
  }

  @Override
  public SearchOutfitUseCase get() {
    // Swapping constructor arguments in create() goes unnoticed until this cast throws
    // ClassCastException at the first get().
    return newInstance((HashtagSearchSource) firstProvider.get(), (OutfitApiClient) secondProvider.get(), (PreferenceStorage) thirdProvider.get());
  }
}
