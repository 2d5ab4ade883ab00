/*
 * Singleton visibility with the internal name protected_static. It displays as protected with an
 * inline marker comment and normalizes to plain protected.
 */
package text.modifier;

import descriptors.DescriptorVisibilities;
import descriptors.DescriptorVisibility;

public final class ProtectedStaticVisibility extends DescriptorVisibility {
    public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility();

    private ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public String displayName() {
        // Rendered code reads as protected, while the block comment keeps the static detail
        // visible.
        return "protected/*protected static*/";
    }

    @Override
    public DescriptorVisibility normalizeVisibility() {
        // Any code that normalizes this visibility treats it as protected.
        return DescriptorVisibilities.ProtectedVisibility.INSTANCE;
    }
}
