/*
 * Sealed root type, so its subclasses such as PlaceIdData must share this package and module.
 */
package com.dorritor.circle.architecture.ui.ootd

sealed class RequestOotdDataBusinessModel
