/*
 * Loads the current user profile together with the sign-up language and region, and combines the
 * three into one UserDataApp. Language and region failures are replaced by fallback results built
 * from -1 and null, so only a failed profile request fails the whole Single. Inside the zip, the
 * user's unit and EC status data are written to shared preferences before the combined value is
 * built.
 */
package com.dorritor.circle.architecture.domain.usecases.user.login

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.UserDataApp
import com.dorritor.circle.architecture.data.repositories.setting.measurementsystem.MeasurementSystemRepository
import com.dorritor.circle.architecture.data.repositories.user.UserRepository
import com.dorritor.circle.architecture.data.repositories.user.signup.SignUpRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.data.entities.SignUpLanguageResponse as LanguageResult
import com.dorritor.circle.architecture.data.entities.SignUpRegionResponse as RegionResult

class GetCurrentUserDataUseCase(
    private val userRepository: UserRepository,
    private val signUpRepository: SignUpRepository,
    private val measurementSystemRepository: MeasurementSystemRepository,
    private val sharedPreferenceStorage: SharedPreferenceStorage
) : SingleUseCase<Unit, UserDataApp>() {
    override fun execute(parameter: Unit): Single<UserDataApp> {
        val userSingle = userRepository.getCurrentUserProfile()
        val languageSingle =
            signUpRepository.getLanguage().onErrorReturn { LanguageResult(-1, null) }

        val regionSingle =
            signUpRepository.getRegion().onErrorReturn { RegionResult(-1, null) }

        // Single.zip calls the zipper only after all three sources succeed. An error from the
        // profile source, the only one without a fallback, disposes the others and skips the
        // zipper, so no preference is written.
        return Single.zip(userSingle, languageSingle, regionSingle,
            { user: User, language: LanguageResult, region: RegionResult ->
                sharedPreferenceStorage.measurementSystem = user.unit
                sharedPreferenceStorage.setEcDataStatus(user.ecStatusData)
                UserDataApp(user, language, region) }).doOnError {
            // Assigning the stored measurement system to itself leaves it unchanged when the
            // profile request fails.
            sharedPreferenceStorage.measurementSystem = sharedPreferenceStorage.measurementSystem
        }
    }
}
