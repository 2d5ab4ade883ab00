package app.setting2;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.setting.account.SettingAccountInformationFragment;

import kc.a_2;

/**
 * Lets the injector set the account information fragment's view model factory field.
 */
public abstract class SettingAccountInformationFragmentInjector implements a_2 {
    public static void injectViewModelFactory(SettingAccountInformationFragment settingAccountInformationFragment, ViewModelProvider.Factory factory) {
        settingAccountInformationFragment.viewModelFactory = factory;
    }
}
