/*
 * Static helpers assign an AnalyticsHelper and a ViewModel factory straight into fields of a
 * PostDraftFragment. The fragment's fields must be accessible from this package for these
 * assignments to compile.
 */
package app.draft;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import com.dorritor.circle.architecture.ui.post.draft.PostDraftFragment;

import dagger.MembersInjector;

public abstract class PostDraftFragmentInjector implements MembersInjector {

    public static void injectDraftDependency(PostDraftFragment frag, AnalyticsHelper helper) {
        frag.analyticsHelper = helper;
    }

    public static void injectViewModelFactory(PostDraftFragment frag, ViewModelProvider.Factory factory) {
        frag.viewModelFactory = factory;
    }
}
