/*
 * Dagger factory for the application's lifecycle event flowable. get() takes the Application from
 * its provider and delegates to the held LifecycleFlowableProvider, whose result passes through
 * Preconditions.e. Each get() therefore creates a new notifier, connects its flowable and
 * registers another set of activity lifecycle callbacks on the application.
 */
package inappmessaging;

import android.app.Application;

import di.internal.Factory;
import di.internal.Preconditions;
import di.internal.Provider;

import io.reactivex.flowables.ConnectableFlowable;

public final class LifecycleFlowableProvider_Factory implements Factory
{
    private final LifecycleFlowableProvider lifecycleFlowableProvider;
    private final Provider applicationProvider;

    private LifecycleFlowableProvider_Factory(final LifecycleFlowableProvider lifecycleFlowableProvider, final Provider applicationProvider) {
        this.lifecycleFlowableProvider = lifecycleFlowableProvider;
        this.applicationProvider = applicationProvider;
    }

    public static LifecycleFlowableProvider_Factory create(final LifecycleFlowableProvider lifecycleFlowableProvider, final Provider applicationProvider) {
        return new LifecycleFlowableProvider_Factory(lifecycleFlowableProvider, applicationProvider);
    }

    public static ConnectableFlowable provideFlowable(final LifecycleFlowableProvider lifecycleFlowableProvider, final Application application) {
        return (ConnectableFlowable)Preconditions.e(lifecycleFlowableProvider.provideFlowable(application));
    }

    @Override
    public ConnectableFlowable get() {
        // Calling get() twice leaves two notifiers registered, each feeding its own connected
        // flowable.
        return provideFlowable(this.lifecycleFlowableProvider, (Application)this.applicationProvider.get());
    }
}
