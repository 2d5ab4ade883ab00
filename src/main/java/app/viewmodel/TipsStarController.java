/*
 * Declares a star update input and a flag setter, with untyped LiveData outputs.
 */
package app.viewmodel;

public interface TipsStarController {
    androidx.lifecycle.LiveData getTipsStarEvent();
    void updateTipsStar(TipsStarInfo info);

    void setStarFlag(boolean value);
    androidx.lifecycle.LiveData getStarCountEvent();
}
