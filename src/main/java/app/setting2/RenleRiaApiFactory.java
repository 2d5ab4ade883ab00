package app.setting2;

import app.api.RenleRiaApi;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Turns the RenleRiaService from the provider into a RenleRiaApi each time get() is called.
 */
public final class RenleRiaApiFactory implements Factory {
    private final Provider apiProvider;

    @Override
    public RenleRiaApi get() {
        return provideRenleRiaApi((RenleRiaService) this.apiProvider.get());
    }

    public static RenleRiaApiFactory create(Provider apiProvider) {
        return new RenleRiaApiFactory(apiProvider);
    }

    private RenleRiaApiFactory(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static RenleRiaApi provideRenleRiaApi(RenleRiaService apiService) {
        // Creation is delegated to PushNotificationSettingViewModel_Factory, and the result is
        // passed through Preconditions.checkNotNullFromProvides before it is cast.
        return (RenleRiaApi) Preconditions.checkNotNullFromProvides(PushNotificationSettingViewModel_Factory.createRenleRiaApi(apiService));
    }
}
