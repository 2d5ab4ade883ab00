/*
 * Static helper that writes a ViewModel factory into the viewModelFactory field of a
 * PostTipsTutorialPageFragment. No other field of the fragment is set here.
 */
package app.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialPageFragment;

import dagger.MembersInjector;

public abstract class PostTipsTutorialPageFragmentInjector implements MembersInjector {

    public static void injectViewModelFactory(PostTipsTutorialPageFragment frag, ViewModelProvider.Factory factory) {
        frag.viewModelFactory = factory;
    }
}
