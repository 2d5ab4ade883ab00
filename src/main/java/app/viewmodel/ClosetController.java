/*
 * Declares untyped LiveData for closet results, loading and errors, plus calls that update a
 * filter from DeleteTipsData and add or remove DeleteOutfitData listeners.
 */
package app.viewmodel;

import com.dorritor.circle.architecture.data.share.DeleteOutfitData;
import com.dorritor.circle.architecture.data.share.DeleteTipsData;

public interface ClosetController {
    androidx.lifecycle.LiveData getClosetEvent();
    androidx.lifecycle.LiveData getClosetLoadingEvent();
    androidx.lifecycle.LiveData getClosetErrorEvent();

    void updateClosetFilter(DeleteTipsData data);
    void addClosetListener(DeleteOutfitData filter);
    void removeClosetListener(DeleteOutfitData filter);
}
