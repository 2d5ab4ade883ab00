package app.viewmodel;

import app.itemedit.UpdateStatus;

/**
 * Pin updates go in through these setters and are observed through the matching getters below.
 */
public interface PinController {
    void updatePin(ItemPinInfo itemPinInfo);

    void updatePinSuccess(boolean flag);
    void updateMyCloset(UpdateStatus status);
    void updateHideTutorial(boolean flag);

    androidx.lifecycle.A_2 getUpdatePinEvent();
    androidx.lifecycle.A_2 getPinSuccessEvent();
    androidx.lifecycle.A_2 getUpdateMyCloset();
    androidx.lifecycle.A_2 getUpdateHideTutorial();
}
