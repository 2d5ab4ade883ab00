/*
 * Creates a flowable of activity lifecycle events covering the whole application.
 */
package inappmessaging;

import android.app.Application;

import io.reactivex.flowables.ConnectableFlowable;

import lifecycle.ActivityLifecycleNotifier;

public class LifecycleFlowableProvider
{
    public ConnectableFlowable provideFlowable(final Application application) {
        final ActivityLifecycleNotifier instance = new ActivityLifecycleNotifier();
        final ConnectableFlowable value = instance.getActivityFlowable();
        // Connecting before registering the callbacks makes the shared stream live from the first
        // activity callback, without waiting for a subscriber.
        value.connect();
        application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)instance);
        return value;
    }
}
