/*
 * Provides a static helper that writes a ViewModelProvider.Factory straight into a
 * SettingFragment's viewModelFactory field, with no check on either argument.
 */
package app.setting.di;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.setting.SettingFragment;

import app.injector.FieldInjector;

public abstract class SettingFragmentModule implements FieldInjector {
    public static void injectViewModelFactory(SettingFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
