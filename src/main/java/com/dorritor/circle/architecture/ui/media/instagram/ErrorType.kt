/*
 * Pairs an error category code, defaulting to ERROR_OTHERS, with its optional cause.
 */
package com.dorritor.circle.architecture.ui.media.instagram

import com.dorritor.circle.architecture.ui.media.instagram.InstagramGalleryViewModel.Companion.ERROR_OTHERS

data class ErrorType(val errorType : Int = ERROR_OTHERS,val throwable: Throwable?)
