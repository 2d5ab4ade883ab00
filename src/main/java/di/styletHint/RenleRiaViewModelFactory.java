/*
 * Provider-backed factory whose get casts the provider's value to RenleRiaService and constructs a
 * new TextSearchApi from it through newInstance. The constructor is private, so outside code
 * obtains a factory through create.
 */
package di.styletHint;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory that builds a TextSearchApi from the provided RenleRiaService.
 */
public final class RenleRiaViewModelFactory implements Factory {
    private final Provider provider;

    private RenleRiaViewModelFactory(Provider provider) {
        this.provider = provider;
    }

    public static RenleRiaViewModelFactory create(Provider provider) {
        return new RenleRiaViewModelFactory(provider);
    }

    public static TextSearchApi newInstance(RenleRiaService service) {
        return new TextSearchApi(service);
    }

    @Override
    public TextSearchApi get() {
        // A provider value of any other type throws ClassCastException here.
        return newInstance((RenleRiaService) this.provider.get());
    }
}
