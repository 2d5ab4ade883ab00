package app.repository.settings

import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository

/**
 * The other-version name of [UtilityRepository] (push settings, banners, admin remote config).
 */
typealias NotificationSettingsRepository = UtilityRepository
