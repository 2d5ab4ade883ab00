package app.viewmodel;

/**
 * Tips content, update and error events, plus the calls that feed them.
 */
public interface TipsController {
    androidx.lifecycle.A_2 getTipsEvent();
    androidx.lifecycle.A_2 getTipsUpdateEvent();
    androidx.lifecycle.A_2 getTipsErrorEvent();

    void setTipsVisible(boolean flag);
    void addTipsListener(OutfitCommentInfo info);
    void updateTips(OutfitStarInfo info);
}
