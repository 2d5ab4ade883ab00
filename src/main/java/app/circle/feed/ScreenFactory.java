/*
 * Dagger factory that produces RecommendUserViewModel instances from three Providers: a
 * recommend-user use case, a user-card delegate and preference storage. create wraps the
 * providers. Each get() call reads all three and passes them to newInstance, which calls the view
 * model constructor, so every call builds a new view model. newInstance also lets callers build
 * one from dependencies they already hold.
 */
package app.circle.feed;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate;

public final class ScreenFactory implements Factory<RecommendUserViewModel> {
    private final Provider<GetRecommendUserUseCase> recommendUsecase;
    private final Provider<UserCardViewModelDelegate> userCardDelegate;
    private final Provider<PreferenceStorage> renleriaPreferences;

    /**
     * The constructor is private, so a factory can only be obtained through create.
     */
    private ScreenFactory(Provider<GetRecommendUserUseCase> recommendUsecase, Provider<UserCardViewModelDelegate> userCardDelegate,
        Provider<PreferenceStorage> renleriaPreferences) {
        this.recommendUsecase = recommendUsecase;
        this.userCardDelegate = userCardDelegate;
        this.renleriaPreferences = renleriaPreferences;
    }

    public static ScreenFactory create(Provider<GetRecommendUserUseCase> recommendUsecase,
        Provider<UserCardViewModelDelegate> userCardDelegate, Provider<PreferenceStorage> renleriaPreferences) {
        return new ScreenFactory(recommendUsecase, userCardDelegate, renleriaPreferences);
    }

    public static RecommendUserViewModel newInstance(GetRecommendUserUseCase recommendUsecase,
        UserCardViewModelDelegate userCardDelegate, PreferenceStorage renleriaPreferences) {
        return new RecommendUserViewModel(recommendUsecase, userCardDelegate, renleriaPreferences);
    }

    @Override
    public RecommendUserViewModel get() {
        // The providers are read in constructor-argument order on every call. Whether the values
        // are shared or fresh depends on how each provider was bound.
        return newInstance(recommendUsecase.get(), userCardDelegate.get(), renleriaPreferences.get());
    }
}
