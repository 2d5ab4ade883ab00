// Stand-ins for the consent SDK's UI property classes (PcUIProperty, TextProperty, FontProperty,
// FontProperty2, ButtonProperty, CloseSectionProperty and the small parts they hold); the SDK is an
// outside library no registry serves. PCDataParser fills them from the preference center data.
package com.lansano.otpublishers.headless.UI.UIProperty

import android.view.View

class FontProperty(
    var fontFamily: String? = null,
    var fontSize: String? = null,
    var fontStyle: String? = null,
    var otTypeFaceKey: String? = null
)

class FontProperty2(var isUnderlined: Boolean = true)

class TextProperty(
    var text: String? = null,
    var textColor: String? = null,
    var visibility: Int = View.VISIBLE,
    var textAlignment: Int = View.TEXT_ALIGNMENT_VIEW_START,
    var fontProperty: FontProperty = FontProperty()
) {
    val displayText: String get() = text.orEmpty()
}

class ButtonProperty(
    var text: String? = null,
    var textColor: String? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var visibility: Int = View.VISIBLE,
    var displayOrder: Int = 0,
    var fontProperty: FontProperty = FontProperty()
)

class IconProperty(var visibility: Int = View.VISIBLE, var contentDescription: String? = null, var color: String? = null)

class CloseSectionProperty(
    var closeIcon: IconProperty = IconProperty(),
    var buttonProperty: ButtonProperty = ButtonProperty(visibility = View.GONE),
    var showAsText: Boolean = false,
    var visibility: Int = View.VISIBLE
)

class LinkProperty(var linkTextProperty: TextProperty = TextProperty(), var linkFormat: String? = null)

class LogoProperty(var visibility: Int = View.GONE, var contentDescription: String? = null, var logoUrl: String? = null)

class UrlProperty(var url: String? = null)

class ContentDescriptionProperty(var contentDescription: String? = null)

class PcUIProperty {
    var title: String? = null
    var backgroundColor: String? = null
    var logoProperty = LogoProperty()
    var summaryTitleTextProperty = TextProperty()
    var summaryTitleDescriptionTextProperty = TextProperty()
    var purposeTitleTextProperty = TextProperty()
    var alwaysActiveTextProperty = TextProperty()
    var vendorSdkTitleTextProperty = TextProperty()
    var cookiePolicyLinkProperty = LinkProperty()
    var cookiePolicyUrlProperty = UrlProperty()
    var cookiePolicyLinkLabel: String? = null
    var cookiePolicyLinkHint: String? = null
    var vendorListLinkProperty = LinkProperty()
    var sdkListLinkProperty = LinkProperty()
    var linkFormat: String? = null
    var linkColor: String? = null
    var acceptAllButtonProperty = ButtonProperty()
    var rejectAllButtonProperty = ButtonProperty()
    var confirmMyChoiceProperty = ButtonProperty()
    var closeButtonProperty = CloseSectionProperty()
    var closeAccessibilityText: String? = null
    var dividerStyleEnabled = false
    var sectionDividerColor: String? = null
    var showDsId = "false"
    var dsIdTitleTextProperty = TextProperty()
    var dsIdDescriptionTextProperty = TextProperty()
    var dsIdTextProperty = TextProperty()
    var timeStampTitleTextProperty = TextProperty(visibility = View.GONE)
    var timeStampTextProperty = TextProperty(visibility = View.GONE)
    var copyDsIdProperty = ContentDescriptionProperty()
    var copyConfirmationText: String? = null
    var sdkLevelOptOutShow: String? = null
    var poweredByText: String? = null
    var toggleOnColor: String? = null
    var toggleOffColor: String? = null
}
