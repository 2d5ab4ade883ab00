/*
 * Marker interface that adds no members of its own to DescriptorElement.
 */
package app.descriptor;

import elements.DescriptorElement;

public interface CallableDescriptorBase extends DescriptorElement {
}
