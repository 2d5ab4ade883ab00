/*
 * Fills three fields of an existing TipsDetailFragment. Two of them, the Android injector
 * dispatcher and the AnalyticsHelper, belong to its base class and are set through
 * NewBaseFragment_MembersInjector. The third is the fragment's own ViewModelProvider.Factory, held
 * in the field vpm. Every value is taken from its provider at the time of injection, not when this
 * injector is created.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TipsDetailFragment_MembersInjector implements MembersInjector<TipsDetailFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * Supplies the factory that ends up in the fragment's vpm field.
     */
    private final Provider<ViewModelProvider.Factory> vpmProvider;

    public TipsDetailFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<ViewModelProvider.Factory> vpmProvider
    ) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.vpmProvider = vpmProvider;
    }

    public static MembersInjector<TipsDetailFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<ViewModelProvider.Factory> vpmProvider
    ) {
        return new TipsDetailFragment_MembersInjector(androidInjectorProvider, analyticsHelperProvider, vpmProvider);
    }

    @Override
    public void injectMembers(TipsDetailFragment instance) {
        // Base-class fields are set before the subclass field, and each provider is queried once
        // per injectMembers call.
        NewBaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        NewBaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        injectVpm(instance, vpmProvider.get());
    }

    /**
     * Exposed as a static method so other injectors can set this field alone. It writes the field
     * directly, so vpm must not be private.
     */
    public static void injectVpm(TipsDetailFragment instance, ViewModelProvider.Factory vpm) {
        instance.vpm = vpm;
    }
}
