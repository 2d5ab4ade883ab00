/*
 * Static Dagger hook that stores a ViewModelProvider.Factory in a PostTipsFilterDialogFragment's
 * viewModelFactory field. The abstract class declares nothing but this static method.
 */
package app.injection.tips;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.tips.detail.filter.PostTipsFilterDialogFragment;

import dagger.MembersInjector;

public abstract class PostTipsFilterMembersInjector implements MembersInjector<PostTipsFilterDialogFragment> {

    public static void injectViewModelFactory(PostTipsFilterDialogFragment feed,
                                         ViewModelProvider.Factory factory) {
        feed.viewModelFactory = factory;
    }
}
