package app.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialFragment;

import kc.a_2;

/**
 * Holds static setters for the tutorial fragment's injected fields.
 */
public abstract class PostTipsTutorialFragmentInjector implements a_2 {

    public static void injectViewModelFactory(PostTipsTutorialFragment frag, ViewModelProvider.Factory factory) {
        frag.viewModelFactory = factory;
    }
}
