/*
 * Contract for gallery items that can report their image path as a String.
 */
package com.dorritor.circle.data.model

interface IGalleryImage {
    fun getImagePath(): String
}
