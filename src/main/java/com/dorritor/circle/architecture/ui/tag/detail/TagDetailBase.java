/*
 * Defines an abstract class that has no members at all.
 */
package com.dorritor.circle.architecture.ui.tag.detail;

public abstract class TagDetailBase {
}
