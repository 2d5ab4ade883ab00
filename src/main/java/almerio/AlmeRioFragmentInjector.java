/*
 * Dagger members-injection helper: injectFactory writes the given ViewModelProvider.Factory into
 * the fragment's viewModelFactory field, overwriting any earlier value.
 */
package almerio;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.report.tip.AlmeRioFragment;

import dagger.MembersInjector;

public abstract class AlmeRioFragmentInjector implements MembersInjector {
	public static void injectFactory(AlmeRioFragment target, ViewModelProvider.Factory viewModelFactory) {
		target.viewModelFactory = viewModelFactory;
	}
}
