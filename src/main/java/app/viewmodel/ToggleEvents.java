/*
 * Declares two independent boolean flags, each with a setter and an untyped LiveData.
 */
package app.viewmodel;

public interface ToggleEvents {
    void setPrimaryFlag(boolean value);
    androidx.lifecycle.LiveData getPrimaryFlagEvent();

    void setSecondaryFlag(boolean value);
    androidx.lifecycle.LiveData getSecondaryFlagEvent();
}
