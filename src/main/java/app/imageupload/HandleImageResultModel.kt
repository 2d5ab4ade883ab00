/*
 * Bundles a resulting image list, a private earlier list, and error strings.
 */
package app.imageupload

data class HandleImageResultModel(
    private val oldImageList: List<UploadImageModel>,
    val imageList: List<UploadImageModel>,
    val errorData: List<String>
)
