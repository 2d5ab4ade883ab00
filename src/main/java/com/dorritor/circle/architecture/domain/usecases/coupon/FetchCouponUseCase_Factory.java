/*
 * Supplies FetchCouponUseCase objects built on a CouponRepository. The provider is kept as given
 * and asked for a repository only inside get(), which returns a new use case on each call.
 * newInstance does the construction and can also be used without any provider.
 */
package com.dorritor.circle.architecture.domain.usecases.coupon;

import com.dorritor.circle.architecture.data.repositories.main.CouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchCouponUseCase_Factory implements Factory<FetchCouponUseCase> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  public FetchCouponUseCase_Factory(Provider<CouponRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public FetchCouponUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static FetchCouponUseCase_Factory create(
      Provider<CouponRepository> couponRepositoryProvider) {
    return new FetchCouponUseCase_Factory(couponRepositoryProvider);
  }

  public static FetchCouponUseCase newInstance(CouponRepository couponRepository) {
    return new FetchCouponUseCase(couponRepository);
  }
}
