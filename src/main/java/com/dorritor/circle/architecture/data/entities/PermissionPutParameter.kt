/*
 * Pairs a parameter string with a mutable isRequest flag, both without Gson annotations.
 */
package com.dorritor.circle.architecture.data.entities

class PermissionPutParameter(
    var parameter: String,
    var isRequest: Boolean
)
