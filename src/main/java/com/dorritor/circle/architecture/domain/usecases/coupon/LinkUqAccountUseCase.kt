/*
 * Links an account through the coupon repository and yields a CouponResponse, the same response
 * type the coupon fetch use cases return.
 */
package com.dorritor.circle.architecture.domain.usecases.coupon

import com.dorritor.circle.architecture.data.entities.LinkageRequestBody
import com.dorritor.circle.architecture.data.entities.response.CouponResponse
import com.dorritor.circle.architecture.data.repositories.main.CouponRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class LinkUqAccountUseCase @Inject constructor(
    private val couponRepository: CouponRepository
) : SingleUseCase<LinkageRequestBody, CouponResponse>() {

    /**
     * No validation or mapping happens here: the linkage body goes to the repository untouched,
     * and the caller gets its Single back directly.
     */
    override fun execute(parameter: LinkageRequestBody): Single<CouponResponse> {
        return couponRepository.linkUqAccount(parameter)
    }

}
