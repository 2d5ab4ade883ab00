/*
 * Declares one getter for a raw MediatorLiveData state stream.
 */
package app.viewmodel;

public interface StateHolder {
    androidx.lifecycle.MediatorLiveData getState();
}
