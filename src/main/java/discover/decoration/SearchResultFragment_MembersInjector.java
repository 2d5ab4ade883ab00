/*
 * A static helper that assigns the view model factory straight into a SearchResultFragment's
 * field, with no null check.
 */
package discover.decoration;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.search.result.SearchResultFragment;

import dagger.MembersInjector;

public abstract class SearchResultFragment_MembersInjector implements MembersInjector {
    public static void injectViewModelFactory(SearchResultFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
