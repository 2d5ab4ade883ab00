package discover.decoration;

import androidx.lifecycle.h0_2;

import com.dorritor.circle.architecture.ui.search.result.SearchResultFragment;

import kc.a_2;

/**
 * Writes the factory straight into the fragment's field, so that field must stay accessible from
 * this package.
 */
public abstract class SearchResultFragment_MembersInjector implements a_2 {
    public static void injectViewModelFactory(SearchResultFragment instance, h0_2.c_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
