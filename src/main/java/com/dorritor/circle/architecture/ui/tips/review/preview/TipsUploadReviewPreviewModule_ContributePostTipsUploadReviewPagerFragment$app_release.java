/*
 * Registers a Dagger subcomponent that injects TipsUploadReviewPagerFragment and adds its factory
 * to the class-keyed injector map. A dispatching injector can then look up the right factory from
 * the fragment's class. Nothing here is instantiated; the annotations carry all of the meaning.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TipsUploadReviewPreviewModule_ContributePostTipsUploadReviewPagerFragment$app_release.TipsUploadReviewPagerFragmentSubcomponent.class)
public abstract class TipsUploadReviewPreviewModule_ContributePostTipsUploadReviewPagerFragment$app_release {
    private TipsUploadReviewPreviewModule_ContributePostTipsUploadReviewPagerFragment$app_release() {}

    /**
     * Binds the subcomponent's Factory as the map value for TipsUploadReviewPagerFragment; any
     * other binding with the same class key in one component is rejected as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(TipsUploadReviewPagerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TipsUploadReviewPagerFragmentSubcomponent.Factory builder);

    /**
     * Each fragment gets its own instance of this subcomponent, so FragmentScoped bindings are
     * shared only within one fragment's injection.
     */
    @FragmentScoped
    @Subcomponent
    public interface TipsUploadReviewPagerFragmentSubcomponent extends AndroidInjector<TipsUploadReviewPagerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TipsUploadReviewPagerFragment> {}
    }
}
