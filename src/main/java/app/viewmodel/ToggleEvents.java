package app.viewmodel;

/**
 * Two independent boolean flags, each exposed as its own event source.
 */
public interface ToggleEvents {
    void setPrimaryFlag(boolean value);
    androidx.lifecycle.A_2 getPrimaryFlagEvent();

    void setSecondaryFlag(boolean value);
    androidx.lifecycle.A_2 getSecondaryFlagEvent();
}
