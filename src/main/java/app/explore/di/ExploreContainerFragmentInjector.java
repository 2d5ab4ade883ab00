/*
 * Dagger members-injection helper: injectFactory assigns the given ViewModelProvider.Factory to
 * the ExploreContainerFragment's viewModelFactory field, replacing any previous one.
 */
package app.explore.di;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.ui.explore.container.ExploreContainerFragment;

import dagger.MembersInjector;

public abstract class ExploreContainerFragmentInjector implements MembersInjector {
	public static void injectFactory(ExploreContainerFragment target, ViewModelProvider.Factory viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}
}
