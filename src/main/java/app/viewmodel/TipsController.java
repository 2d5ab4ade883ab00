/*
 * Declares untyped LiveData for tips, updates and errors, plus calls that toggle visibility, add
 * listeners and apply updates.
 */
package app.viewmodel;

public interface TipsController {
    androidx.lifecycle.LiveData getTipsEvent();
    androidx.lifecycle.LiveData getTipsUpdateEvent();
    androidx.lifecycle.LiveData getTipsErrorEvent();

    void setTipsVisible(boolean flag);
    void addTipsListener(OutfitCommentInfo info);
    void updateTips(OutfitStarInfo info);
}
