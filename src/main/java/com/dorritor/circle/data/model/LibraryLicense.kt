package com.dorritor.circle.data.model

import F5.c_2

/**
 * licenseContent is an Int rather than the text itself.
 */
class LibraryLicense(
    @c_2("library_name")
    var name: String,
    @c_2("copyright_holder")
    var holder: String,
    @c_2("licenses_content")
    var licenseContent: Int
)
