/*
 * Sealed base, so a when over its subclasses can be exhaustive.
 */
package com.dorritor.circle.architecture.ui.match.edit

sealed class UpdateStatus
