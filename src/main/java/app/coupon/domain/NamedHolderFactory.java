/*
 * Dagger factory for TwCouponUseCase that wraps a PromotionCouponService Provider. On every get()
 * it fetches the service and constructs a new use case through newInstance. That static method can
 * also be called directly when the service is already at hand.
 */
package app.coupon.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import promotion.PromotionCouponService;

public final class NamedHolderFactory implements Factory<TwCouponUseCase> {
    private final Provider<PromotionCouponService> couponService;

    private NamedHolderFactory(Provider<PromotionCouponService> couponService) {
        this.couponService = couponService;
    }

    public static NamedHolderFactory create(Provider<PromotionCouponService> couponService) {
        return new NamedHolderFactory(couponService);
    }

    public static TwCouponUseCase newInstance(PromotionCouponService couponService) {
        return new TwCouponUseCase(couponService);
    }

    @Override
    public TwCouponUseCase get() {
        return newInstance(couponService.get());
    }
}
