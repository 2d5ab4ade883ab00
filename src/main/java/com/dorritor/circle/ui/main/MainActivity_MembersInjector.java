/*
 * Fills MainActivity's injected fields from five providers. injectMembers resolves each provider
 * once and assigns the values in a fixed order. It first sets the BaseActivity analytics helper,
 * then NewBaseActivity's analytics helper and Android injector, and last MainActivity's own
 * deeplink dispatcher and view model factory. The two static inject methods write one field each
 * and can also be called on their own.
 */
package com.dorritor.circle.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.base.NewBaseActivity_MembersInjector;
import com.dorritor.circle.architecture.deeplink.HomeDeeplinkDispatcher;
import com.dorritor.circle.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

    /**
     * There are two AnalyticsHelper providers because two different inherited fields each receive
     * one; whether they yield the same object depends on the binding's scope.
     */
    private final Provider<AnalyticsHelper> baseAnalyticsHelperProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<HomeDeeplinkDispatcher> mDispatcherHomeProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MainActivity_MembersInjector(
            Provider<AnalyticsHelper> baseAnalyticsHelperProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<HomeDeeplinkDispatcher> mDispatcherHomeProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.baseAnalyticsHelperProvider = baseAnalyticsHelperProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.androidInjectorProvider = androidInjectorProvider;
        this.mDispatcherHomeProvider = mDispatcherHomeProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The return type is the MembersInjector interface rather than this class, so callers depend
     * only on injectMembers.
     */
    public static MembersInjector<MainActivity> create(
            Provider<AnalyticsHelper> baseAnalyticsHelperProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<HomeDeeplinkDispatcher> mDispatcherHomeProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new MainActivity_MembersInjector(baseAnalyticsHelperProvider, analyticsHelperProvider, androidInjectorProvider, mDispatcherHomeProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Inherited fields are set first, through the superclass injectors' static methods, so
        // this class reuses their field assignments instead of writing inherited fields itself.
        BaseActivity_MembersInjector.injectBaseAnalyticsHelper(instance, baseAnalyticsHelperProvider.get());
        NewBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        NewBaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // Each provider is called once per injectMembers call; injecting the same activity twice
        // replaces the fields with newly resolved values.
        injectMDispatcherHome(instance, mDispatcherHomeProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectMDispatcherHome(MainActivity instance,
            HomeDeeplinkDispatcher mDispatcherHome) {
        // The field is assigned directly from this class, so mDispatcherHome must stay non-private
        // and visible within this package.
        instance.mDispatcherHome = mDispatcherHome;
    }

    public static void injectViewModelFactory(MainActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        // The same direct-access rule applies to viewModelFactory; making that field private would
        // break this assignment.
        instance.viewModelFactory = viewModelFactory;
    }
}
