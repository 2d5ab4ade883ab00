package app.viewmodel;

/**
 * Closet data exposed as separate content, loading and error events.
 */
public interface ClosetController {
    androidx.lifecycle.A_2 getClosetEvent();
    androidx.lifecycle.A_2 getClosetLoadingEvent();
    androidx.lifecycle.A_2 getClosetErrorEvent();

    void updateClosetFilter(DeleteTipsData data);
    /**
     * Listeners are added and removed by the same filter object.
     */
    void addClosetListener(DeleteOutfitData filter);
    void removeClosetListener(DeleteOutfitData filter);
}
