/*
 * Two mutable flags, both false at first; only expanded has a setter, so enabled can only be read.
 */
package app.navigation;

public final class ToggleState {
    private boolean enabled = false;
    private boolean expanded = false;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
