/*
 * Dagger factory that builds a SettingAccountInformationViewModel from eight providers. create()
 * stores them, get() resolves one value from each, and newInstance passes those values to the view
 * model constructor in the same order. Several provider fields have names that differ from their
 * types, so the generic type and the position, not the name, tell which constructor argument each
 * one feeds.
 */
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

public final class SettingAccountInformationViewModelFactory implements Factory {

    /**
     * Fields are final and set once; their order matches the view model constructor's parameters.
     */
    private final Provider<GetIsCurrentAnonymousUserUseCase> getIsCurrentAnonymousUserUseCaseProvider;
    /**
     * Holds SettingAccountUseCase, the second constructor argument.
     */
    private final Provider<SettingAccountUseCase> getUserInfoUseCaseProvider;
    /**
     * Holds ChangeUserImportUseCase, passed third.
     */
    private final Provider<ChangeUserImportUseCase> pushUserImportSettingUseCaseProvider;
    private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;
    /**
     * Holds GetUUIDUseCase, passed fifth.
     */
    private final Provider<GetUUIDUseCase> getPreferenceUseCaseProvider;
    private final Provider<UserProfileController> userProfileControllerProvider;
    /**
     * Supplies the PreferenceStorage passed seventh.
     */
    private final Provider<PreferenceStorage> renleriaPreferencesProvider;
    private final Provider<SetPreferenceFlagUseCase> setPreferenceFlagUseCaseProvider;

    /**
     * The covariant return type gives callers a SettingAccountInformationViewModel without
     * casting.
     */
    @Override
    public SettingAccountInformationViewModel get() {
        // Arguments are evaluated left to right, so the providers run in field order; an exception
        // from one stops the later calls and no view model is returned. Each call creates a new
        // view model.
        return newInstance(getIsCurrentAnonymousUserUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), pushUserImportSettingUseCaseProvider.get(), getUserIdUseCaseProvider.get(), getPreferenceUseCaseProvider.get(), userProfileControllerProvider.get(), renleriaPreferencesProvider.get(), setPreferenceFlagUseCaseProvider.get());
    }

    /**
     * Private, so only create() calls it. Providers are stored without null checks, so a null one
     * surfaces as a NullPointerException in get().
     */
    private SettingAccountInformationViewModelFactory(Provider<GetIsCurrentAnonymousUserUseCase> getIsCurrentAnonymousUserUseCaseProvider, Provider<SettingAccountUseCase> getUserInfoUseCaseProvider, Provider<ChangeUserImportUseCase> pushUserImportSettingUseCaseProvider, Provider<GetUserIdUseCase> getUserIdUseCaseProvider, Provider<GetUUIDUseCase> getPreferenceUseCaseProvider, Provider<UserProfileController> userProfileControllerProvider, Provider<PreferenceStorage> renleriaPreferencesProvider, Provider<SetPreferenceFlagUseCase> setPreferenceFlagUseCaseProvider) {
        this.getIsCurrentAnonymousUserUseCaseProvider = getIsCurrentAnonymousUserUseCaseProvider;
        this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
        this.pushUserImportSettingUseCaseProvider = pushUserImportSettingUseCaseProvider;
        this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
        this.getPreferenceUseCaseProvider = getPreferenceUseCaseProvider;
        this.userProfileControllerProvider = userProfileControllerProvider;
        this.renleriaPreferencesProvider = renleriaPreferencesProvider;
        this.setPreferenceFlagUseCaseProvider = setPreferenceFlagUseCaseProvider;
    }

    /**
     * Public entry point that forwards all eight providers unchanged.
     */
    public static SettingAccountInformationViewModelFactory create(Provider<GetIsCurrentAnonymousUserUseCase> getIsCurrentAnonymousUserUseCaseProvider, Provider<SettingAccountUseCase> getUserInfoUseCaseProvider, Provider<ChangeUserImportUseCase> pushUserImportSettingUseCaseProvider, Provider<GetUserIdUseCase> getUserIdUseCaseProvider, Provider<GetUUIDUseCase> getPreferenceUseCaseProvider, Provider<UserProfileController> userProfileControllerProvider, Provider<PreferenceStorage> renleriaPreferencesProvider, Provider<SetPreferenceFlagUseCase> setPreferenceFlagUseCaseProvider) {
        return new SettingAccountInformationViewModelFactory(getIsCurrentAnonymousUserUseCaseProvider, getUserInfoUseCaseProvider, pushUserImportSettingUseCaseProvider, getUserIdUseCaseProvider, getPreferenceUseCaseProvider, userProfileControllerProvider, renleriaPreferencesProvider, setPreferenceFlagUseCaseProvider);
    }

    /**
     * Lets callers build the view model from ready values without any providers.
     */
    public static SettingAccountInformationViewModel newInstance(GetIsCurrentAnonymousUserUseCase getIsCurrentAnonymousUserUseCase, SettingAccountUseCase getUserInfoUseCase, ChangeUserImportUseCase pushUserImportSettingUseCase, GetUserIdUseCase getUserIdUseCase, GetUUIDUseCase getPreferenceUseCase, UserProfileController userProfileController, PreferenceStorage renleriaPreferences, SetPreferenceFlagUseCase setPreferenceFlagUseCase) {
        // Values reach the constructor unchanged and in exactly this order.
        return new SettingAccountInformationViewModel(getIsCurrentAnonymousUserUseCase, getUserInfoUseCase, pushUserImportSettingUseCase, getUserIdUseCase, getPreferenceUseCase, userProfileController, renleriaPreferences, setPreferenceFlagUseCase);
    }
}
