package app.profile3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.feed.model.ProfileUpdateParameter
import com.dorritor.circle.architecture.common.Event
import app.viewmodel.UserProfileController
import profile.image.ProfileUpdateRequestBuilder

/**
 * ViewModel for managing user bio updates and profile synchronization.
 * 
 * This ViewModel handles:
 * - Bio content updates
 * - Profile update operations
 * - User profile data synchronization
 * 
 * @param updateUserProfileUseCase Use case for updating user profile data
 * @param userDataSyncDelegate Delegate for user data synchronization
 */
class UserProfileAddBioViewModel(
    private val updateUserProfileUseCase: ProfileUpdateRequestBuilder,
    private val userDataSyncDelegate: UserProfileController
) : ViewModel(), UserProfileController by userDataSyncDelegate {

    /**
     * Private mutable LiveData for bio updates, each wrapped in an [Event].
     */
    private val bioSubject = MutableLiveData<Event<ProfileUpdateParameter>>()

    /**
     * Results of the profile update started for each bio change.
     */
    private val bioLiveData = bioSubject.switchMap { event ->
        getUpdateUserProfileUseCase().updateProfile(event.peekContent())
    }

    /**
     * Reloads the user's profile data.
     */
    override fun reloadProfile() {
        // Forwards to the same delegate the class is built with, so it behaves exactly as the
        // generated delegation would.
        userDataSyncDelegate.reloadProfile()
    }

    /**
     * Updates the user's bio content.
     * 
     * @param bioStr The new bio content to set
     */
    fun updateBio(bioStr: String) {
        // A fresh Event is made per call, so two updates with identical text are still separate
        // values, and the mapping lambda runs updateProfile for each one. Only bio is passed;
        // other parameter fields take their defaults.
        bioSubject.setValue(
            Event(
                ProfileUpdateParameter(
                    bio = bioStr
                )
            )
        )
    }

    /**
     * Gets the LiveData for bio updates.
     * 
     * @return LiveData that emits the results of bio updates
     */
    fun getBioLiveData() = bioLiveData

    /**
     * Gets the use case for updating user profile data.
     * 
     * @return ProfileUpdateRequestBuilder instance
     */
    fun getUpdateUserProfileUseCase() = updateUserProfileUseCase
}
