/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.dorritor.circle.architecture.ui.tag.cropper;

public abstract class TagCropperBase {
}
