/*
 * Creates CouponUseCase objects for Dagger. get() reads the PromotionCouponService provider on
 * every call and passes the result to newInstance, so each call returns a separate use case. The
 * private constructor leaves create as the only entry point for the factory.
 */
package app.coupon.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import promotion.PromotionCouponService;

public final class IndexedHolderFactory implements Factory<CouponUseCase> {
    private final Provider<PromotionCouponService> service;

    private IndexedHolderFactory(Provider<PromotionCouponService> service) {
        this.service = service;
    }

    public static IndexedHolderFactory create(Provider<PromotionCouponService> service) {
        return new IndexedHolderFactory(service);
    }

    public static CouponUseCase newInstance(PromotionCouponService promotionCouponService) {
        return new CouponUseCase(promotionCouponService);
    }

    @Override
    public CouponUseCase get() {
        return newInstance(service.get());
    }
}
