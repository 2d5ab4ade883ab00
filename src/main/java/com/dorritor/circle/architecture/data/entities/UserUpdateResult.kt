/*
 * Reports an update's outcome, keeping any error in throwable, which may be null.
 */
package com.dorritor.circle.architecture.data.entities

class UserUpdateResult(var isSuccess: Boolean , var throwable: Throwable?)
