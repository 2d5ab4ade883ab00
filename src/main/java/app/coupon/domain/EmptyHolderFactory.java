/*
 * Dagger factory for CouponFetchUseCase. Each get() asks the wrapped Provider for a
 * PromotionCouponService and builds a new use case around it. create is the only way to obtain the
 * factory, and newInstance builds the use case directly from a service the caller already has.
 */
package app.coupon.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import promotion.PromotionCouponService;

public final class EmptyHolderFactory implements Factory<CouponFetchUseCase> {
    private final Provider<PromotionCouponService> couponService;

    private EmptyHolderFactory(Provider<PromotionCouponService> couponService) {
        this.couponService = couponService;
    }

    public static EmptyHolderFactory create(Provider<PromotionCouponService> couponService) {
        return new EmptyHolderFactory(couponService);
    }

    public static CouponFetchUseCase newInstance(PromotionCouponService couponService) {
        return new CouponFetchUseCase(couponService);
    }

    @Override
    public CouponFetchUseCase get() {
        return newInstance(couponService.get());
    }
}
