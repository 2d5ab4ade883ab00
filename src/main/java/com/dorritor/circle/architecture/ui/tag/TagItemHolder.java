/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.dorritor.circle.architecture.ui.tag;

public abstract class TagItemHolder {
}
