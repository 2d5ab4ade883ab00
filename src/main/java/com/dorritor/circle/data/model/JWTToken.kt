package com.dorritor.circle.data.model

import F5.c_2

/**
 * The JSON key is "context" while the property is named content.
 */
data class JWTToken(@c_2("context") val content: Content)
