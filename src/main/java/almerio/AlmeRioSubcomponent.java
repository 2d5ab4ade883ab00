package almerio;

import com.dorritor.circle.architecture.ui.report.tip.AlmeRioFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-android injector for AlmeRioFragment; its nested factory creates an injector for a
 * given fragment instance.
 */
public interface AlmeRioSubcomponent extends AndroidInjector<AlmeRioFragment> {
	interface AlmeRioSubcomponentBuilder extends AndroidInjector.Factory<AlmeRioFragment> {}
}
