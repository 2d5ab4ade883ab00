/*
 * Registers PostTipsPreviewFragment for Dagger Android injection by binding its subcomponent
 * factory into the injector map under the fragment's class key. The module name refers to a
 * tutorial fragment, but the binding targets the preview fragment.
 */
package com.dorritor.circle.architecture.ui.tips.preview;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = PostTipsPreviewModule_ContributePostTipsTutorialFragment$app_release.PostTipsPreviewFragmentSubcomponent.class)
public abstract class PostTipsPreviewModule_ContributePostTipsTutorialFragment$app_release {
  private PostTipsPreviewModule_ContributePostTipsTutorialFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(PostTipsPreviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PostTipsPreviewFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface PostTipsPreviewFragmentSubcomponent extends AndroidInjector<PostTipsPreviewFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PostTipsPreviewFragment> {
    }
  }
}
