/*
 * Registers ClosetFragment in the class-keyed map of AndroidInjector factories, so
 * DispatchingAndroidInjector can build a ClosetFragmentSubcomponent whenever a ClosetFragment is
 * injected.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeClosetFragment$app_release.ClosetFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeClosetFragment$app_release {
  private UserProfileModule_ContributeClosetFragment$app_release() {
  }

  /**
   * Only aliases the subcomponent Factory as the map value; the ClassKey must not be bound twice
   * into the same map.
   */
  @Binds
  @IntoMap
  @ClassKey(ClosetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClosetFragmentSubcomponent.Factory builder);

  /**
   * Scoped objects are kept per subcomponent, which means one set per injected ClosetFragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface ClosetFragmentSubcomponent extends AndroidInjector<ClosetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClosetFragment> {
    }
  }
}
