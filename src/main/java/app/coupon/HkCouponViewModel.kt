/*
 * Turns coupon requests into a LiveData of results. Each body passed to requestCoupon is set on a
 * private LiveData, and couponLiveData switches to the use case's LiveData for that body. The
 * class also reads the stored login account type and maps the app language code to a locale
 * string.
 */
package app.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.common.Resource
import androidx.lifecycle.ViewModel as BaseViewModel2
import app.coupon.domain.HkCouponUseCase
import app.coupon.domain.HkRequestBody
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.getAccountTypeByLocalValue
import com.dorritor.circle.ui.setting.language.LanguageType

class HkCouponViewModel(
    private val fetchHkCouponUseCase: HkCouponUseCase,
    private val preferenceStorage: PreferenceStorage
) : BaseViewModel2() {

    private val hkRequestBodyLiveData = MutableLiveData<HkRequestBody>()
    /**
     * switchMap calls the use case only while couponLiveData is observed, and a new body drops the
     * previous request's LiveData, so an older request's late results are not delivered.
     */
    val couponLiveData: LiveData<Resource<Any>> =
        hkRequestBodyLiveData.switchMap { hkRequestBody: HkRequestBody ->
            fetchHkCouponUseCase(hkRequestBody)
        }

    fun requestCoupon(hkRequestBody: HkRequestBody) {
        hkRequestBodyLiveData.setValue(hkRequestBody)
    }

    fun getAccountType(): AccountType =
        getAccountTypeByLocalValue(preferenceStorage.loginAccountTypeValue)

    /**
     * HONGKONG and TAIWAN codes both give zh_HK, and any other code, including an unset one, gives
     * en_GB.
     */
    fun getHkLoginLanguage() = if (preferenceStorage.getAppLanguageCode == LanguageType.HONGKONG.languageCode
        || preferenceStorage.getAppLanguageCode == LanguageType.TAIWAN.languageCode
    ) {
        "zh_HK"
    } else {
        "en_GB"
    }
}
