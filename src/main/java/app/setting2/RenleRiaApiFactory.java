package app.setting2;

import app.api.RenleRiaApi;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import nc.c_2;
import nc.e_2;
import nc.f_2;

/**
 * Turns the RenleRiaService from the provider into a RenleRiaApi each time get() is called.
 */
public final class RenleRiaApiFactory implements c_2 {
    private final f_2 apiProvider;

    @Override
    public RenleRiaApi get() {
        return provideRenleRiaApi((RenleRiaService) this.apiProvider.get());
    }

    public static RenleRiaApiFactory create(f_2 apiProvider) {
        return new RenleRiaApiFactory(apiProvider);
    }

    private RenleRiaApiFactory(f_2 apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static RenleRiaApi provideRenleRiaApi(RenleRiaService apiService) {
        // Creation is delegated to PushNotificationSettingViewModel_Factory, and the result is
        // passed through e_2.e before it is cast.
        return (RenleRiaApi) e_2.e(PushNotificationSettingViewModel_Factory.createRenleRiaApi(apiService));
    }
}
