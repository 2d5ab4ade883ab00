/*
 * Adds an entry for PostTipsUploadReviewFragment to the class-keyed map of injector factories,
 * backed by a fragment-scoped subcomponent whose factory builds the injector that fills that
 * fragment's fields.
 */
package com.dorritor.circle.architecture.ui.tips.review.post;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PostTipsReviewModule_ContributeTipsOutfitUploadReviewFragment$app_release.PostTipsUploadReviewFragmentSubcomponent.class)
public abstract class PostTipsReviewModule_ContributeTipsOutfitUploadReviewFragment$app_release {
    private PostTipsReviewModule_ContributeTipsOutfitUploadReviewFragment$app_release() {
    }

    /**
     * Binding the subcomponent factory into the map under the fragment's class lets a lookup by
     * that class find it; a duplicate key for the same class fails when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(PostTipsUploadReviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostTipsUploadReviewFragmentSubcomponent.Factory builder);

    @FragmentScoped
    @Subcomponent
    public interface PostTipsUploadReviewFragmentSubcomponent extends AndroidInjector<PostTipsUploadReviewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PostTipsUploadReviewFragment> {
        }
    }
}
