/*
 * Writes a ViewModelProvider.Factory straight into a PostTipsAddTagItemFragment's viewModelFactory
 * field, replacing any earlier value.
 */
package ui.tips.inject;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem.PostTipsAddTagItemFragment;

import app.di.FragmentInjector;

public abstract class PostTipsAddTagFragmentInjector implements FragmentInjector {
    public static void  injectViewModelFactory(PostTipsAddTagItemFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
