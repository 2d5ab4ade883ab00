/*
 * Builds HkCouponUseCase instances for Dagger from a PromotionCouponService Provider. Every get()
 * fetches a service from the provider and constructs a fresh use case with it. create hands out
 * factory instances, and newInstance bypasses the provider when a service is already available.
 */
package app.coupon.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import promotion.PromotionCouponService;

public final class ReadOnlyHolderFactory implements Factory<HkCouponUseCase> {
    private final Provider<PromotionCouponService> couponService;

    private ReadOnlyHolderFactory(Provider<PromotionCouponService> couponService) {
        this.couponService = couponService;
    }

    public static ReadOnlyHolderFactory create(Provider<PromotionCouponService> couponService) {
        return new ReadOnlyHolderFactory(couponService);
    }

    public static HkCouponUseCase newInstance(PromotionCouponService couponService) {
        return new HkCouponUseCase(couponService);
    }

    @Override
    public HkCouponUseCase get() {
        return newInstance(couponService.get());
    }
}
