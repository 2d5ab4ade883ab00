/*
 * Backs SettingsController with two MutableLiveData streams. setSettingsValue publishes an int and
 * onSettingsSaved publishes a Unit signal, each in a new Event.
 */
package app.viewmodel;

import com.dorritor.circle.architecture.common.Event;
import kotlin.Unit;

public final class SettingsViewModel implements SettingsController {
    private final androidx.lifecycle.MutableLiveData<Event<Integer>> settingsValueEvent = new androidx.lifecycle.MutableLiveData<>();
    /**
     * This is the same object as settingsValueEvent, so getSettingsEvent hands out the writable
     * stream itself, and values callers set there reach the same observers.
     */
    private final androidx.lifecycle.MutableLiveData<Event<Integer>> settingsValue = settingsValueEvent;

    private final androidx.lifecycle.MutableLiveData<Event<Unit>> settingsUpdateEvent = new androidx.lifecycle.MutableLiveData<>();
    /**
     * The same object as settingsUpdateEvent, returned under the LiveData type.
     */
    private final androidx.lifecycle.LiveData<Event<Unit>> settingsUpdate = settingsUpdateEvent;

    @Override
    public void setSettingsValue(int value) {
        // LiveData.setValue must run on the main thread, and a new Event is made per call even
        // when the int repeats.
        settingsValueEvent.setValue(new Event<>(value));
    }

    @Override
    public void onSettingsSaved() {
        settingsUpdateEvent.setValue(new Event<>(Unit.INSTANCE));
    }

    @Override
    public androidx.lifecycle.MutableLiveData<Event<Integer>> getSettingsEvent() {
        return settingsValue;
    }

    @Override
    public androidx.lifecycle.LiveData<Event<Unit>> getSettingsUpdateEvent() {
        return settingsUpdate;
    }
}
