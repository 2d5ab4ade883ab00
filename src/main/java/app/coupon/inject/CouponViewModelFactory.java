package app.coupon.inject;

import app.coupon.domain.TwCouponUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new TwCouponViewModel per get(), wiring in the use case from useCaseProvider.
 */
public final class CouponViewModelFactory implements Factory<TwCouponViewModel> {
  private final Provider useCaseProvider;

  private CouponViewModelFactory(Provider useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static CouponViewModelFactory create(Provider useCaseProvider) {
    return new CouponViewModelFactory(useCaseProvider);
  }

  public static TwCouponViewModel newInstance(TwCouponUseCase useCase) {
    return new TwCouponViewModel(useCase);
  }

  @Override
  public TwCouponViewModel get() {
    // useCaseProvider must yield a TwCouponUseCase, or the cast throws.
    return newInstance((TwCouponUseCase) useCaseProvider.get());
  }
}
