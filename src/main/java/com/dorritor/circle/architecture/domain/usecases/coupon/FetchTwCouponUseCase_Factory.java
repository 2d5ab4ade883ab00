/*
 * Produces FetchTwCouponUseCase objects that depend on a CouponRepository. create() only wraps the
 * provider. The repository is requested from it each time get() runs and passed to newInstance, so
 * every call yields a separate use case over whatever repository the provider returns.
 */
package com.dorritor.circle.architecture.domain.usecases.coupon;

import com.dorritor.circle.architecture.data.repositories.main.CouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchTwCouponUseCase_Factory implements Factory<FetchTwCouponUseCase> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  public FetchTwCouponUseCase_Factory(Provider<CouponRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public FetchTwCouponUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static FetchTwCouponUseCase_Factory create(
      Provider<CouponRepository> couponRepositoryProvider) {
    return new FetchTwCouponUseCase_Factory(couponRepositoryProvider);
  }

  public static FetchTwCouponUseCase newInstance(CouponRepository couponRepository) {
    return new FetchTwCouponUseCase(couponRepository);
  }
}
