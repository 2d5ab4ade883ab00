/*
 * Fills the injectable fields of an existing TipsUploadReviewPreviewFragment: the Android injector
 * dispatcher its navigation base class needs, and its own ViewModelProvider.Factory. Both values
 * come from providers that are read inside injectMembers, so each injection receives whatever they
 * return at that moment. The static inject method lets another injector set the fragment's own
 * field by itself.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.base.BaseNavigationFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TipsUploadReviewPreviewFragment_MembersInjector implements MembersInjector<TipsUploadReviewPreviewFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public TipsUploadReviewPreviewFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider
    ) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<TipsUploadReviewPreviewFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider
    ) {
        return new TipsUploadReviewPreviewFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(TipsUploadReviewPreviewFragment instance) {
        // Sets the base-class field first, through the base class's own injector, then the
        // fragment's field, following superclass-before-subclass order.
        BaseNavigationFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(TipsUploadReviewPreviewFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // Assigns the field directly, so viewModelFactory must stay visible within this package. A
        // null argument is stored unchanged.
        instance.viewModelFactory = viewModelFactory;
    }
}
