package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * licenseContent is an Int rather than the text itself.
 */
class LibraryLicense(
    @SerializedName("library_name")
    var name: String,
    @SerializedName("copyright_holder")
    var holder: String,
    @SerializedName("licenses_content")
    var licenseContent: Int
)
