/*
 * Declares an AndroidInjector subcomponent with a nested Builder extending
 * AndroidInjector.Factory.
 */
package app.setting.di;

import dagger.android.AndroidInjector;

public interface SettingFragmentSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
