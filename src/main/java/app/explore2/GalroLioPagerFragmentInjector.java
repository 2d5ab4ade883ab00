package app.explore2;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.explore.GalroLioPagerFragment;

import kc.a_2;

/**
 * Lets the injector set the pager fragment's view model factory field.
 */
public abstract class GalroLioPagerFragmentInjector implements a_2 {

    public static void injectViewModelFactory(GalroLioPagerFragment galroLioViewpagerFragment, ViewModelProvider.Factory factory) {
        galroLioViewpagerFragment.viewModelFactory = factory;
    }
}
