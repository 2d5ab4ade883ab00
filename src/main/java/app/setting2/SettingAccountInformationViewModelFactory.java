package app.setting2;

import app.usecase.GetIsCurrentAnonymousUserUseCase;

import app.follow.GetUserIdUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.setting.account.GetUUIDUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.account.SettingAccountUseCase;
import com.dorritor.circle.architecture.domain.usecases.setting.account.ChangeUserImportUseCase;
import app.user.usecase.SetPreferenceFlagUseCase;
import app.viewmodel.UserProfileController;

import com.dorritor.circle.architecture.ui.setting.account.SettingAccountInformationViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new SettingAccountInformationViewModel from eight typed providers, each called once
 * per get().
 */
public final class SettingAccountInformationViewModelFactory implements Factory {

    /**
     * The field order must match the view model's constructor order. Because several fields share
     * types, a swap of same-typed providers would compile without error.
     */
    private final Provider<GetIsCurrentAnonymousUserUseCase> p0;
    private final Provider<SettingAccountUseCase> p1;
    private final Provider<ChangeUserImportUseCase> p2;
    private final Provider<GetUserIdUseCase> p3;
    private final Provider<GetUUIDUseCase> p4;
    private final Provider<UserProfileController> p5;
    private final Provider<PreferenceStorage> p6;
    private final Provider<SetPreferenceFlagUseCase> p7;

    @Override
    public SettingAccountInformationViewModel get() {
        return newInstance(p0.get(), p1.get(), p2.get(), p3.get(), p4.get(), p5.get(), p6.get(), p7.get());
    }

    /**
     * Keeps the providers only; no dependency is resolved until get() is called.
     */
    private SettingAccountInformationViewModelFactory(Provider<GetIsCurrentAnonymousUserUseCase> p0, Provider<SettingAccountUseCase> p1, Provider<ChangeUserImportUseCase> p2, Provider<GetUserIdUseCase> p3, Provider<GetUUIDUseCase> p4, Provider<UserProfileController> p5, Provider<PreferenceStorage> p6, Provider<SetPreferenceFlagUseCase> p7) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
    }

    /**
     * Arguments are stored by position, so a caller passing them out of order gets a view model
     * wired to the wrong providers.
     */
    public static SettingAccountInformationViewModelFactory create(Provider<GetIsCurrentAnonymousUserUseCase> getIsCurrentAnonymousUserUseCaseProvider, Provider<SettingAccountUseCase> getUserInfoUseCaseProvider, Provider<ChangeUserImportUseCase> pushUserImportSettingUseCaseProvider, Provider<GetUserIdUseCase> getUserIdUseCaseProvider, Provider<GetUUIDUseCase> getPreferenceUseCaseProvider, Provider<UserProfileController> userProfileControllerProvider, Provider<PreferenceStorage> renleriaPreferencesProvider, Provider<SetPreferenceFlagUseCase> setPreferenceFlagUseCaseProvider) {
        return new SettingAccountInformationViewModelFactory(getIsCurrentAnonymousUserUseCaseProvider, getUserInfoUseCaseProvider, pushUserImportSettingUseCaseProvider, getUserIdUseCaseProvider, getPreferenceUseCaseProvider, userProfileControllerProvider, renleriaPreferencesProvider, setPreferenceFlagUseCaseProvider);
    }

    public static SettingAccountInformationViewModel newInstance(GetIsCurrentAnonymousUserUseCase getIsCurrentAnonymousUserUseCase, SettingAccountUseCase getUserInfoUseCase, ChangeUserImportUseCase pushUserImportSettingUseCase, GetUserIdUseCase getUserIdUseCase, GetUUIDUseCase getPreferenceUseCase, UserProfileController userProfileController, PreferenceStorage renleriaPreferences, SetPreferenceFlagUseCase setPreferenceFlagUseCase) {
        return new SettingAccountInformationViewModel(getIsCurrentAnonymousUserUseCase, getUserInfoUseCase, pushUserImportSettingUseCase, getUserIdUseCase, getPreferenceUseCase, userProfileController, renleriaPreferences, setPreferenceFlagUseCase);
    }
}
