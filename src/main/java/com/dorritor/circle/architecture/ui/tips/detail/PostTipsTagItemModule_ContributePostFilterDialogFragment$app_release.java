/*
 * Registers PostTipsFilterDialogFragment with dagger.android. The module declares a
 * fragment-scoped subcomponent for that dialog fragment and binds the subcomponent's factory into
 * the injector map under the dialog's class. Injection finds the factory by class and creates a
 * subcomponent per dialog instance.
 */
package com.dorritor.circle.architecture.ui.tips.detail;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.tips.detail.filter.PostTipsFilterDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsTagItemModule_ContributePostFilterDialogFragment$app_release.PostTipsFilterDialogFragmentSubcomponent.class)
public abstract class PostTipsTagItemModule_ContributePostFilterDialogFragment$app_release {
  private PostTipsTagItemModule_ContributePostFilterDialogFragment$app_release() {}

  /**
   * A second binding with the same ClassKey in the same map would cause a duplicate-key error, so
   * this class may be contributed only once per map.
   */
  @Binds
  @IntoMap
  @ClassKey(PostTipsFilterDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostTipsFilterDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface PostTipsFilterDialogFragmentSubcomponent extends AndroidInjector<PostTipsFilterDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostTipsFilterDialogFragment> {}
  }

}
