package app.setting2;

import app.usecase.GetIsCurrentAnonymousUserUseCase;

import app.follow.GetUserIdUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import app.user.usecase.GetPreferenceUseCase;
import app.user.usecase.GetUserInfoUseCase;
import app.user.usecase.PushUserImportSettingUseCase;
import app.user.usecase.SetPreferenceFlagUseCase;
import app.viewmodel.UserProfileController;

import com.dorritor.circle.architecture.ui.setting.account.SettingAccountInformationViewModel;

import nc.c_2;
import nc.f_2;

/**
 * Creates a new SettingAccountInformationViewModel from eight typed providers, each called once
 * per get().
 */
public final class SettingAccountInformationViewModelFactory implements c_2 {

    /**
     * The field order must match the view model's constructor order. Because several fields share
     * types, a swap of same-typed providers would compile without error.
     */
    private final f_2<GetIsCurrentAnonymousUserUseCase> p0;
    private final f_2<GetUserInfoUseCase> p1;
    private final f_2<PushUserImportSettingUseCase> p2;
    private final f_2<GetUserIdUseCase> p3;
    private final f_2<GetPreferenceUseCase> p4;
    private final f_2<UserProfileController> p5;
    private final f_2<PreferenceStorage> p6;
    private final f_2<SetPreferenceFlagUseCase> p7;

    @Override
    public SettingAccountInformationViewModel get() {
        return newInstance(p0.get(), p1.get(), p2.get(), p3.get(), p4.get(), p5.get(), p6.get(), p7.get());
    }

    /**
     * Keeps the providers only; no dependency is resolved until get() is called.
     */
    private SettingAccountInformationViewModelFactory(f_2<GetIsCurrentAnonymousUserUseCase> p0, f_2<GetUserInfoUseCase> p1, f_2<PushUserImportSettingUseCase> p2, f_2<GetUserIdUseCase> p3, f_2<GetPreferenceUseCase> p4, f_2<UserProfileController> p5, f_2<PreferenceStorage> p6, f_2<SetPreferenceFlagUseCase> p7) {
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
    public static SettingAccountInformationViewModelFactory create(f_2<GetIsCurrentAnonymousUserUseCase> getIsCurrentAnonymousUserUseCaseProvider, f_2<GetUserInfoUseCase> getUserInfoUseCaseProvider, f_2<PushUserImportSettingUseCase> pushUserImportSettingUseCaseProvider, f_2<GetUserIdUseCase> getUserIdUseCaseProvider, f_2<GetPreferenceUseCase> getPreferenceUseCaseProvider, f_2<UserProfileController> userProfileControllerProvider, f_2<PreferenceStorage> renleriaPreferencesProvider, f_2<SetPreferenceFlagUseCase> setPreferenceFlagUseCaseProvider) {
        return new SettingAccountInformationViewModelFactory(getIsCurrentAnonymousUserUseCaseProvider, getUserInfoUseCaseProvider, pushUserImportSettingUseCaseProvider, getUserIdUseCaseProvider, getPreferenceUseCaseProvider, userProfileControllerProvider, renleriaPreferencesProvider, setPreferenceFlagUseCaseProvider);
    }

    public static SettingAccountInformationViewModel newInstance(GetIsCurrentAnonymousUserUseCase getIsCurrentAnonymousUserUseCase, GetUserInfoUseCase getUserInfoUseCase, PushUserImportSettingUseCase pushUserImportSettingUseCase, GetUserIdUseCase getUserIdUseCase, GetPreferenceUseCase getPreferenceUseCase, UserProfileController userProfileController, PreferenceStorage renleriaPreferences, SetPreferenceFlagUseCase setPreferenceFlagUseCase) {
        return new SettingAccountInformationViewModel(getIsCurrentAnonymousUserUseCase, getUserInfoUseCase, pushUserImportSettingUseCase, getUserIdUseCase, getPreferenceUseCase, userProfileController, renleriaPreferences, setPreferenceFlagUseCase);
    }
}
