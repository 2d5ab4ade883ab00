/*
 * Adds an entry for EditTipsUploadReviewFragment to the class-keyed map of injector factories,
 * backed by a fragment-scoped subcomponent whose factory builds the injector that fills that
 * fragment's fields.
 */
package com.dorritor.circle.architecture.ui.tips.review.edit;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditTipsReviewModule_ContributeTipsOutfitUploadReviewFragment$app_release.EditTipsUploadReviewFragmentSubcomponent.class)
public abstract class EditTipsReviewModule_ContributeTipsOutfitUploadReviewFragment$app_release {
    private EditTipsReviewModule_ContributeTipsOutfitUploadReviewFragment$app_release() {
    }

    /**
     * The subcomponent factory goes into the map under the fragment's class, so a lookup by that
     * class finds it; a second entry with the same key fails when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(EditTipsUploadReviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditTipsUploadReviewFragmentSubcomponent.Factory builder);

    @FragmentScoped
    @Subcomponent
    public interface EditTipsUploadReviewFragmentSubcomponent extends AndroidInjector<EditTipsUploadReviewFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditTipsUploadReviewFragment> {
        }
    }
}
