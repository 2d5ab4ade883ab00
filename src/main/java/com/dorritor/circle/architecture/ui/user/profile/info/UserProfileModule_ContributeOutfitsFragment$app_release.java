/*
 * Makes OutfitsFragment injectable via dagger.android by putting its subcomponent Factory into the
 * class-keyed factory map.
 */
package com.dorritor.circle.architecture.ui.user.profile.info;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.OutfitsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = UserProfileModule_ContributeOutfitsFragment$app_release.OutfitsFragmentSubcomponent.class)
public abstract class UserProfileModule_ContributeOutfitsFragment$app_release {
  private UserProfileModule_ContributeOutfitsFragment$app_release() {
  }

  /**
   * Binds the Factory as the map value under OutfitsFragment.class; duplicate keys in one map fail
   * the build.
   */
  @Binds
  @IntoMap
  @ClassKey(OutfitsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OutfitsFragmentSubcomponent.Factory builder);

  /**
   * Fragment scope here lasts for one injected OutfitsFragment, since a new subcomponent is built
   * each time.
   */
  @Subcomponent
  @FragmentScoped
  public interface OutfitsFragmentSubcomponent extends AndroidInjector<OutfitsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OutfitsFragment> {
    }
  }
}
