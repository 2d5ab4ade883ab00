/*
 * Adds DiscoverUserFragment to dagger.android's class-keyed map of AndroidInjector.Factory. The
 * value is the Factory of a FragmentScoped subcomponent, so injecting such a fragment builds that
 * subcomponent and lets it fill the fragment's fields.
 */
package com.dorritor.circle.architecture.ui.discover;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.discover.user.DiscoverUserFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = DiscoverModule_ContributeDiscoverUserFragment$app_release.DiscoverUserFragmentSubcomponent.class
)
public abstract class DiscoverModule_ContributeDiscoverUserFragment$app_release {
  private DiscoverModule_ContributeDiscoverUserFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DiscoverUserFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscoverUserFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface DiscoverUserFragmentSubcomponent extends AndroidInjector<DiscoverUserFragment> {
    /**
     * The Factory declares no methods of its own, so the subcomponent is built through the
     * inherited create(instance), which receives the DiscoverUserFragment to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoverUserFragment> {}
  }
}
