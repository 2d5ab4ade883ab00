/*
 * Builds a new SearchOutfitUseCase on every get() from three providers, each read once per call.
 * create() fixes which provider feeds which constructor argument, so the order of the providers is
 * part of the contract.
 */
package app.factory;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.hashtag.HashtagSearchSource;
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

public final class CompositeFactory implements Factory {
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
      OutfitRepository outfitRepository, PreferenceStorage preferenceStorage) {
    return new SearchOutfitUseCase(hashtagRepository, outfitRepository, preferenceStorage);
  }

  @Override
  public SearchOutfitUseCase get() {
    // Position matters: the first provider must yield a HashtagSearchSource, the second an
    // OutfitRepository and the third a PreferenceStorage, or the cast throws ClassCastException.
    return newInstance((HashtagSearchSource) firstProvider.get(), (OutfitRepository) secondProvider.get(), (PreferenceStorage) thirdProvider.get());
  }
}
