/*
 * The close toggle counts as enabled only when flagged so and its text is non-empty.
 */
package com.lansano.otpublishers.headless.UI.extensions

import com.lansano.otpublishers.headless.UI.UIProperty.CloseSectionProperty

internal fun CloseSectionProperty.isToggleEnabled(): Boolean {
    return isEnabled.toBoolean() && !textProperty.text().isNullOrEmpty()
}
