/*
 * Carries one file to upload, its numeric image type, and its position.
 */
package app.imageupload

import java.io.File

data class ImageUploadParams(val imageFile: File, val imageType: Int, val currentIndex: Int)
