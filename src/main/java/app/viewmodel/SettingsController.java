package app.viewmodel;

import com.dorritor.circle.architecture.common.Event;
import kotlin.Unit;

/**
 * The settings value is returned as MutableLiveData, while the save notification is returned as LiveData.
 */
public interface SettingsController {
    void setSettingsValue(int value);
    void onSettingsSaved();

    androidx.lifecycle.MutableLiveData<Event<Integer>> getSettingsEvent();
    androidx.lifecycle.LiveData<Event<Unit>> getSettingsUpdateEvent();
}
