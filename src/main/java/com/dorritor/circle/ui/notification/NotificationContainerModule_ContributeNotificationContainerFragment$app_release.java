/*
 * Registers NotificationContainerFragment with Dagger Android's injector map. The module declares
 * a fragment-scoped subcomponent for the fragment, and the @Binds method puts that subcomponent's
 * factory into a map keyed by the fragment class. The fragment lives in the container subpackage,
 * so this module imports it while sitting in the parent notification package.
 */
package com.dorritor.circle.ui.notification;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.notification.container.NotificationContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        NotificationContainerModule_ContributeNotificationContainerFragment$app_release.NotificationContainerFragmentSubcomponent.class
    }
)
public abstract class NotificationContainerModule_ContributeNotificationContainerFragment$app_release {
    private NotificationContainerModule_ContributeNotificationContainerFragment$app_release() {}

    // The factory is bound as AndroidInjector.Factory<?> so it can share one map with the
    // factories of other fragment types; the @ClassKey entry is what a dispatching injector
    // matches against the fragment's runtime class.
    @Binds
    @IntoMap
    @ClassKey(NotificationContainerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NotificationContainerFragmentSubcomponent.Factory builder);

    /**
     * Subcomponent for {@code NotificationContainerFragment}.
     */
    @FragmentScoped
    @Subcomponent
    public interface NotificationContainerFragmentSubcomponent extends AndroidInjector<NotificationContainerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NotificationContainerFragment> {
        }
    }
}
