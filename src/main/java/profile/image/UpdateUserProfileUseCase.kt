/*
 * Builds multipart parts from a ProfileUpdateParameter and sends them in one updateUserProfile
 * call, returning that Completable. Each null field becomes a null part. Only the nickname is also
 * dropped when blank, so an empty introduction or website is still sent.
 */
package profile.image

import app.feed.model.ProfileUpdateParameter
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.request.ProgressRequestBody
import httpbody.MultipartBodyPart
import io.reactivex.Completable
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import usecase.CompletableUseCaseParams

class UpdateUserProfileUseCase(private val renleRiaService: RenleRiaService) :
    CompletableUseCase<ProfileUpdateParameter>(
        params = CompletableUseCaseParams()
    ) {
    override fun execute(parameter: ProfileUpdateParameter): Completable {
        return updateProfile(parameter)
    }

    fun updateProfile(data: ProfileUpdateParameter): Completable {
        // The image part uses the form field name "profile_image_file" and the file's own name.
        // Its body is a ProgressRequestBody built with null as the first argument.
        val imageFilePart = data.imageFile?.let { ProgressRequestBody(null, it) }?.run {
            MultipartBodyPart.Part.createFormData("profile_image_file", data.imageFile?.name, this)
        }
        val nicknamePart = data.nickname?.takeIf { !it.isBlank() }?.let {
            PushNotificationSettingFragment_MembersInjector.createTextBody(it)
        }
        // Height and weight are sent as their toString text, so a height of 175 becomes "175".
        val heightPart = data.height?.let { PushNotificationSettingFragment_MembersInjector.createTextBody(it.toString()) }
        val weightPart = data.weight?.let { PushNotificationSettingFragment_MembersInjector.createTextBody(it.toString()) }
        val introductionPart = data.introduction?.let { PushNotificationSettingFragment_MembersInjector.createTextBody(it) }
        val locationPart = data.location?.let { PushNotificationSettingFragment_MembersInjector.createTextBody(it) }
        val birthdayPart = data.birthday?.let { PushNotificationSettingFragment_MembersInjector.createTextBody(it) }
        val websitePart = data.website?.let { PushNotificationSettingFragment_MembersInjector.createTextBody(it) }
        val genderPart = data.gender?.let { PushNotificationSettingFragment_MembersInjector.createTextBody(it) }
        // Parts are passed by position, so this order must match the service method's parameter
        // order.
        return renleRiaService.updateUserProfile(imageFilePart, nicknamePart,heightPart, weightPart,
            introductionPart, locationPart, birthdayPart, websitePart, genderPart)
    }
}
