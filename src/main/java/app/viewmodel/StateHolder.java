package app.viewmodel;

/**
 * Exposes a single state source.
 */
public interface StateHolder {
    androidx.lifecycle.C_2 getState();
}
