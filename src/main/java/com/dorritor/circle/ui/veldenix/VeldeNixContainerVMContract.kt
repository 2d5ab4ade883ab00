/*
 * Declares the one query a container view model must answer: the current user's id.
 */
package com.dorritor.circle.ui.veldenix

interface VeldeNixContainerVMContract {
  fun getUserId(): String
}
