/*
 * Describes one row of a settings list: a title string resource, whether the row leads onward, and
 * which setting it represents.
 */
package com.dorritor.circle.data.model

data class SettingItem(
  val titleResourceId: Int,
  val hasNext: Boolean,
  val type: SettingItemType
) {
  enum class SettingItemType {
    SEPARATE,
    TERMS_OF_USE,
    EDIT_PROFILE,
    CHANGE_PASSWORD,
    CHANGE_EMAIL_EMAIL_ADDRESS,
    LOGOUT,
    DELETE_ACCOUNT,
    PRIVACY_POLICY,
    COUNTRY,
    LANGUAGE,
    VERSION,
    CONTACT_US,
    OPEN_SOURCE_LIBRARIES,
    PUSH_NOTIFICATION_SETTING,
    BLOCKED_USERS,
  }

  /**
   * Returns true only for SEPARATE rows, which marks them as header entries.
   */
  fun isHeaderViewType(): Boolean = type == SettingItemType.SEPARATE
}
