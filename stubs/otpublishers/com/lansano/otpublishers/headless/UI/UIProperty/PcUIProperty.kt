// Stand-ins for the consent SDK's UI property classes (PcUIProperty, TextProperty, FontProperty,
// FontProperty2, ButtonProperty, CloseSectionProperty and the small parts they hold); the SDK is an
// outside library no registry serves. PCDataParser fills them from the preference center data.
package com.lansano.otpublishers.headless.UI.UIProperty

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

class FontProperty(
    var fontFamily: String? = null,
    var fontSize: String? = null,
    var fontStyle: String? = null,
    var otTypeFaceKey: String? = null
) {
    /** The name of the app's own typeface (OTConfiguration) for this text. */
    val fontName: String? get() = otTypeFaceKey
    val textStyle: String? get() = fontStyle
    val size: String? get() = fontSize

    companion object {
        /** The typeface style the name gives, keeping the view's own style when it names none. */
        @JvmStatic
        fun getTypefaceStyle(view: TextView, style: String?): Int = when (style?.lowercase()) {
            "bold" -> Typeface.BOLD
            "italic" -> Typeface.ITALIC
            "bolditalic", "bold_italic" -> Typeface.BOLD_ITALIC
            "normal" -> Typeface.NORMAL
            else -> view.typeface?.style ?: Typeface.NORMAL
        }

        @JvmStatic
        fun resolveTypefaceStyle(view: TextView, style: String?): Int = getTypefaceStyle(view, style)
    }
}

class FontProperty2(var isUnderlined: Boolean = true)

class TextProperty(
    var text: String? = null,
    var textColor: String? = null,
    var visibility: Int = View.VISIBLE,
    var textAlignment: Int = View.TEXT_ALIGNMENT_VIEW_START,
    var fontProperty: FontProperty = FontProperty()
) {
    val displayText: String get() = text.orEmpty()
    val textValue: String? get() = text
    val textColorValue: String? get() = textColor
    val color: String? get() = textColor
    val fontFamily: String? get() = fontProperty.fontFamily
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

class LinkUrlProperty(var linkTextProperty: TextProperty = TextProperty(visibility = View.GONE), var url: String? = null)

class NavigationButtonProperty(var buttonColor: String? = null, var contentDescription: String? = null) {
    val color: String? get() = buttonColor
}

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
    var purposeItemTextProperty = TextProperty()
    var linkRoleDescription: String? = null
    var openInNewTabText: String? = null
}

/** The look of a category's detail page. */
class UIPropertySection {
    var backgroundColor: String? = null
    var summaryTitleTextProperty = TextProperty()
    var subTitleTextProperty = TextProperty()
    var summaryTitleDescriptionTextProperty = TextProperty()
    var consentTitleTextProperty = TextProperty()
    var legitInterestTitleTextProperty = TextProperty(visibility = View.GONE)
    var alwaysActiveTextProperty = TextProperty()
    var childAlwaysActiveProperty = TextProperty()
    var vendorListLinkProperty = LinkProperty(TextProperty(visibility = View.GONE))
    var sdkListLinkProperty = LinkProperty(TextProperty(visibility = View.GONE))
    var fullLegalTextLinkProperty = LinkUrlProperty()
    var backButtonProperty = IconProperty()
    var consentToggleDescriptionProperty = TextProperty()
    var legIntToggleDescriptionProperty = TextProperty()
    var groupDescriptionProperty = TextProperty()
    var subGroupTitleProperty = TextProperty()
    var toggleThumbColor: String? = null
    var toggleOnColor: String? = null
    var toggleOffColor: String? = null
}

/** The look of the vendor and illustration detail pages. */
class DetailsUIProperty {
    var backgroundColor: String? = null
    var detailsSummaryTitleTextProperty = TextProperty()
    var detailsSummaryDescriptionTextProperty = TextProperty()
    var purposeTextProperty = TextProperty()
    var buttonProperty: NavigationButtonProperty? = null
}
