/*
 * Groups request options, a private index and a file, and equality is identity.
 */
package app.feed.model

import java.io.File
import image.GlideRequestOptions

class FileUploadTask(
    val options: GlideRequestOptions,
    private val index: Int,
    val file: File
)
