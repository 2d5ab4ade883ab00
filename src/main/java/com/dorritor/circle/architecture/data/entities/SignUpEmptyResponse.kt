/*
 * Declares no members, so it carries no data.
 */
package com.dorritor.circle.architecture.data.entities

class SignUpEmptyResponse
