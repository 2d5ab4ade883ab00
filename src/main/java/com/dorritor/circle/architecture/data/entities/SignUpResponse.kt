/*
 * Empty response type with no fields, so instances carry only their type.
 */
package com.dorritor.circle.architecture.data.entities

class SignUpResponse
