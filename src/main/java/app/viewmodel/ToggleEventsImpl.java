package app.viewmodel;

import com.dorritor.circle.architecture.common.Event;

public final class ToggleEventsImpl implements ToggleEvents {
    /**
     * Each flag is held in its own MutableLiveData of Event-wrapped booleans.
     */
    private final androidx.lifecycle.MutableLiveData<Event<Boolean>> primaryFlag = new androidx.lifecycle.MutableLiveData<>();

    private final androidx.lifecycle.MutableLiveData<Event<Boolean>> secondaryFlag = new androidx.lifecycle.MutableLiveData<>();
    /**
     * This is the same object as secondaryFlag, exposed only under the LiveData type.
     */
    private final androidx.lifecycle.LiveData<Event<Boolean>> secondaryFlagEvent = secondaryFlag;

    @Override
    public void setPrimaryFlag(boolean value) {
        // Every call wraps the value in a new Event, including a value equal to the previous one.
        primaryFlag.setValue(new Event<>(value));
    }

    @Override
    public androidx.lifecycle.LiveData<Event<Boolean>> getPrimaryFlagEvent() {
        return primaryFlag;
    }

    @Override
    public void setSecondaryFlag(boolean value) {
        // Same pattern as the primary flag: each call posts a fresh Event.
        secondaryFlag.setValue(new Event<>(value));
    }

    @Override
    public androidx.lifecycle.LiveData<Event<Boolean>> getSecondaryFlagEvent() {
        return secondaryFlagEvent;
    }
}
