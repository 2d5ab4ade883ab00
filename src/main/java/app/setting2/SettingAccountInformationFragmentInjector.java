/*
 * Static helper that injects the view model factory into a SettingAccountInformationFragment; it
 * keeps no state.
 */
package app.setting2;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.setting.account.SettingAccountInformationFragment;

import dagger.MembersInjector;

public abstract class SettingAccountInformationFragmentInjector implements MembersInjector {
    /**
     * Assigns the given factory as is, replacing any earlier one.
     */
    public static void injectViewModelFactory(SettingAccountInformationFragment settingAccountInformationFragment, ViewModelProvider.Factory factory) {
        settingAccountInformationFragment.viewModelFactory = factory;
    }
}
