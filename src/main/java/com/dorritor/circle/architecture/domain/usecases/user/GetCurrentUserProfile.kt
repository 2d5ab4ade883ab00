/*
 * Fetches the current user's profile and, after it succeeds, saves the profile's unit as the
 * measurement system and its EC status data in shared preferences.
 */
package com.dorritor.circle.architecture.domain.usecases.user

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.model.User
import com.dorritor.circle.architecture.data.repositories.setting.measurementsystem.MeasurementSystemRepository
import com.dorritor.circle.architecture.data.repositories.user.UserRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class GetCurrentUserProfile(
    private val userRepository: UserRepository,
    private val measurementSystemRepository: MeasurementSystemRepository,
    private val sharedPreferenceStorage: SharedPreferenceStorage
) : SingleUseCase<Unit, User>(ComputationScheduler()) {
    override fun execute(parameter: Unit): Single<User> {
        // doAfterSuccess runs the preference writes only after the User has been delivered
        // downstream, so subscribers get the result before the stored values change.
        return userRepository.getCurrentUserProfile().doAfterSuccess {
            sharedPreferenceStorage.measurementSystem = it.unit
            sharedPreferenceStorage.setEcDataStatus(it.ecStatusData)
        }.doOnError {
            // On failure the stored measurement system is read and assigned back to itself, so its
            // value stays the same. The error still reaches the subscriber.
            sharedPreferenceStorage.measurementSystem = sharedPreferenceStorage.measurementSystem
        }
    }
}
