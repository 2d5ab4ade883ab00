/*
 * Declares four setters and four untyped LiveData getters for pin updates through ItemPinInfo, pin
 * success, a closet UpdateStatus and the hide-tutorial flag.
 */
package app.viewmodel;

import app.itemedit.UpdateStatus;

public interface PinController {
    void updatePin(ItemPinInfo itemPinInfo);

    void updatePinSuccess(boolean flag);
    void updateMyCloset(UpdateStatus status);
    void updateHideTutorial(boolean flag);

    androidx.lifecycle.LiveData getUpdatePinEvent();
    androidx.lifecycle.LiveData getPinSuccessEvent();
    androidx.lifecycle.LiveData getUpdateMyCloset();
    androidx.lifecycle.LiveData getUpdateHideTutorial();
}
