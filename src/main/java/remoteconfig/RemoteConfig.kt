/*
 * Exposes the shared FirebaseRemoteConfig instance to FirebaseEntry, and builds an
 * UpdateUserProfileUseCase from a configuring builder lambda.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import firebase.FirebaseEntry

fun FirebaseEntry.getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

fun buildRemoteConfig(init: UpdateUserProfileUseCase.Builder.() -> Unit): UpdateUserProfileUseCase {
    val builder = UpdateUserProfileUseCase.Builder().apply(init)
    return builder.build()
}
