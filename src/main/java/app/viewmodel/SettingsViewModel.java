package app.viewmodel;

import com.dorritor.circle.architecture.common.Event;
import kotlin.Unit;

public final class SettingsViewModel implements SettingsController {
    private final androidx.lifecycle.E_2<Event<Integer>> settingsValueEvent = new androidx.lifecycle.E_2<>();
    /**
     * This is the same object as settingsValueEvent, so the getter hands out the instance that
     * setters post to.
     */
    private final androidx.lifecycle.E_2<Event<Integer>> settingsValue = settingsValueEvent;

    private final androidx.lifecycle.E_2<Event<Unit>> settingsUpdateEvent = new androidx.lifecycle.E_2<>();
    /**
     * The same object as settingsUpdateEvent, returned under the A_2 type.
     */
    private final androidx.lifecycle.A_2<Event<Unit>> settingsUpdate = settingsUpdateEvent;

    @Override
    public void setSettingsValue(int value) {
        // Each call posts a new Event, even when the value is unchanged.
        settingsValueEvent.o(new Event<>(value));
    }

    @Override
    public void onSettingsSaved() {
        // A save carries no data, so Unit.INSTANCE is the payload.
        settingsUpdateEvent.o(new Event<>(Unit.INSTANCE));
    }

    @Override
    public androidx.lifecycle.E_2<Event<Integer>> getSettingsEvent() {
        return settingsValue;
    }

    @Override
    public androidx.lifecycle.A_2<Event<Unit>> getSettingsUpdateEvent() {
        return settingsUpdate;
    }
}
