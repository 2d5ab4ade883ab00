/*
 * Declares an AndroidInjector subcomponent whose nested builder extends AndroidInjector.Factory.
 */
package app.setting2;

import dagger.android.AndroidInjector;

public interface SettingSubcomponent extends AndroidInjector {

    interface SettingSubcomponentBuilder extends AndroidInjector.Factory {
    }

}
