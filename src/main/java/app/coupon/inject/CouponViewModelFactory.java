package app.coupon.inject;

import app.coupon.domain.TwCouponUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new TwCouponViewModel per get(), wiring in the use case from handleProvider.
 */
public final class CouponViewModelFactory implements Factory<TwCouponViewModel> {
  private final Provider handleProvider;

  private CouponViewModelFactory(Provider handleProvider) {
    this.handleProvider = handleProvider;
  }

  public static CouponViewModelFactory create(Provider handleProvider) {
    return new CouponViewModelFactory(handleProvider);
  }

  public static TwCouponViewModel newInstance(TwCouponUseCase useCase) {
    return new TwCouponViewModel(useCase);
  }

  @Override
  public TwCouponViewModel get() {
    // handleProvider must yield a TwCouponUseCase, or the cast throws.
    return newInstance((TwCouponUseCase) handleProvider.get());
  }
}
