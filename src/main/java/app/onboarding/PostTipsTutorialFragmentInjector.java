/*
 * Static helper that writes a ViewModel factory into the viewModelFactory field of a
 * PostTipsTutorialFragment. No other field of the fragment is set here.
 */
package app.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialFragment;

import dagger.MembersInjector;

public abstract class PostTipsTutorialFragmentInjector implements MembersInjector {

    public static void injectViewModelFactory(PostTipsTutorialFragment frag, ViewModelProvider.Factory factory) {
        frag.viewModelFactory = factory;
    }
}
