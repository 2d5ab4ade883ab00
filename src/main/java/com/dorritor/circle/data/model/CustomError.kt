/*
 * Pairs a Throwable with an untyped key, and equality compares both.
 */
package com.dorritor.circle.data.model

data class CustomError(var throwable: Throwable, var key: Any)
