/*
 * Dagger factory that supplies an Executor by asking a PushNotificationSettingViewModel_Factory
 * for one. get() delegates to provideExecutor, which passes the returned executor through
 * Preconditions.e. Each get() queries the source again instead of keeping the first executor.
 */
package inappmessaging;

import java.util.concurrent.Executor;

import di.internal.Factory;
import di.internal.Preconditions;

public final class ExecutorProvider_Factory implements Factory
{
    private final PushNotificationSettingViewModel_Factory provider;

    private ExecutorProvider_Factory(final PushNotificationSettingViewModel_Factory provider) {
        this.provider = provider;
    }

    public static ExecutorProvider_Factory create(final PushNotificationSettingViewModel_Factory provider) {
        return new ExecutorProvider_Factory(provider);
    }

    public static Executor provideExecutor(final PushNotificationSettingViewModel_Factory provider) {
        return (Executor)Preconditions.e(provider.getExecutor());
    }

    @Override
    public Executor get() {
        return provideExecutor(this.provider);
    }
}
