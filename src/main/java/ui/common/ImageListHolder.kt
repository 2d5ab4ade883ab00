/*
 * Keeps one process-wide list of image strings that setImages replaces wholesale.
 */
package ui.common

object ImageListHolder {

    private val images = mutableListOf<String>()

    fun clearImages() {
        images.clear()
    }

    fun setImages(images: List<String>) {
        this.images.clear()
        this.images.addAll(images)
    }
}
