package app.usecase

import measurement.MeasurementRepositoryImpl
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.user.UserProfileApi
import com.dorritor.circle.data.model.User
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.SingleUseCase

/**
 * A use case to fetch the current user.
 * This will query the [UserProfileApi] and save the measurement unit to [MeasurementRepositoryImpl] and
 * save ec status to [RenleriaPreferences].
 */
class GetCurrentUserProfileUseCase(
    private val userRepository: UserProfileApi,
    private val measurementSystemRepository: MeasurementRepositoryImpl,
    private val sharedPreferenceStorage: RenleriaPreferences
) : SingleUseCase<Unit, User>() {

    override fun execute(parameter: Unit): Single<User> {
        // doAfterSuccess runs after the user has been delivered downstream, so subscribers can see
        // the user before the unit and ec status are saved.
        return userRepository.getCurrentUserProfile()
                .doAfterSuccess(this::saveUserSettings)
                .doOnError(this::resetUnitOnError)
    }

    /**
     * Save user's unit and ec data of the fetched user
     */
    private fun saveUserSettings(user: User) {
        measurementSystemRepository.saveMeasurementSystem(user.unit)
        sharedPreferenceStorage.ecDataStatus = user.ecStatusData
    }

    /**
     * On error, save the measurement unit of the stored measurement settings again
     */
    private fun resetUnitOnError(e: Throwable) {
        // On any error the currently stored measurement system is saved again unchanged.
        val storedMeasurementSettings = measurementSystemRepository.getMeasurementSettings().measurementSystem
        measurementSystemRepository.saveMeasurementSystem(storedMeasurementSettings)
    }
}
