/*
 * Static member-injection helper that sets the view model factory field of a TipsListFragment.
 */
package app.tips;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.tips.list.TipsListFragment;

import dagger.MembersInjector;

public abstract class TipsListFragmentInjector implements MembersInjector {
    public static void injectViewModelFactory(
            TipsListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // Overwrites the field on each call, with no null check.
        instance.viewModelFactory = viewModelFactory;
    }
}
