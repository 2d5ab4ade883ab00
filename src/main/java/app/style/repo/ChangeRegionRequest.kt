package app.style.repo

/**
 * A request to change the app's region: the region code, and for the Korean flow whether the terms
 * were agreed and marketing opted in. isDefault and virtualId come from the splash screen.
 */
data class ChangeRegionRequest(
    val region: String,
    val isDefault: Boolean? = null,
    val virtualId: String? = null,
    val hasAgreed: Boolean? = null,
    val optedMarketing: Boolean? = null,
) {
    val regionCode: String
        get() = region
}
