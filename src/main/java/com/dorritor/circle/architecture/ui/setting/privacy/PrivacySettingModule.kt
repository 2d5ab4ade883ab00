/*
 * Supplies the privacy setting source by wrapping the given RenleRiaService in a
 * PrivacySettingRepositoryImpl; @JvmStatic lets Java call it as a static method.
 */
package com.dorritor.circle.architecture.ui.setting.privacy

import app.setting.PrivacySettingRepositoryImpl
import app.setting.PrivacySettingSource
import com.dorritor.circle.architecture.data.api.RenleRiaService

abstract class PrivacySettingModule {

    companion object {
        @JvmStatic
        fun provideRepository(api: RenleRiaService): PrivacySettingSource {
            return PrivacySettingRepositoryImpl(api)
        }
    }
}
