/*
 * Registers a Dagger subcomponent that injects TipsUploadReviewPreviewFragment and places its
 * factory in the class-keyed map of injector factories. dagger.android uses that map to find how
 * to inject a fragment from its class. The private constructor means the class only carries its
 * annotations and is never instantiated.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TipsUploadReviewPreviewModule_ContributePostTipsTutorialFragment$app_release.TipsUploadReviewPreviewFragmentSubcomponent.class)
public abstract class TipsUploadReviewPreviewModule_ContributePostTipsTutorialFragment$app_release {
    private TipsUploadReviewPreviewModule_ContributePostTipsTutorialFragment$app_release() {}

    /**
     * The fragment class is the map key, so a second binding for the same class in one component
     * would be a duplicate key, which Dagger rejects.
     */
    @Binds
    @IntoMap
    @ClassKey(TipsUploadReviewPreviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TipsUploadReviewPreviewFragmentSubcomponent.Factory builder);

    /**
     * Bindings marked FragmentScoped are shared within a single instance of this subcomponent. The
     * Factory creates one such instance for each fragment it injects.
     */
    @FragmentScoped
    @Subcomponent
    public interface TipsUploadReviewPreviewFragmentSubcomponent extends AndroidInjector<TipsUploadReviewPreviewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TipsUploadReviewPreviewFragment> {}
    }
}
