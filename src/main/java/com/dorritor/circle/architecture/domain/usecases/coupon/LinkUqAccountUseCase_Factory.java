/*
 * Creates LinkUqAccountUseCase objects around a CouponRepository. The stored provider is resolved
 * lazily, once per get() call, and the result goes straight to newInstance. That gives a new use
 * case each time, while the repository's sharing follows the provider's scope.
 */
package com.dorritor.circle.architecture.domain.usecases.coupon;

import com.dorritor.circle.architecture.data.repositories.main.CouponRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkUqAccountUseCase_Factory implements Factory<LinkUqAccountUseCase> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  public LinkUqAccountUseCase_Factory(Provider<CouponRepository> couponRepositoryProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public LinkUqAccountUseCase get() {
    return newInstance(couponRepositoryProvider.get());
  }

  public static LinkUqAccountUseCase_Factory create(
      Provider<CouponRepository> couponRepositoryProvider) {
    return new LinkUqAccountUseCase_Factory(couponRepositoryProvider);
  }

  public static LinkUqAccountUseCase newInstance(CouponRepository couponRepository) {
    return new LinkUqAccountUseCase(couponRepository);
  }
}
