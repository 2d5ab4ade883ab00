/*
 * Exposes one MutableLiveData for one-shot completion signals: each notifyComplete call publishes
 * a new Event wrapping Unit.
 */
package app.account.delete;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.dorritor.circle.architecture.common.Event;
import kotlin.Unit;

public final class DeleteAccountCompleteViewModel extends ViewModel {
    private final MutableLiveData liveData = new MutableLiveData();

    public final MutableLiveData getLiveData() {
        return this.liveData;
    }

    public final void notifyComplete() {
        // LiveData's setValue must be called on the main thread, so notifyComplete must be too.
        this.liveData.setValue(new Event(Unit.INSTANCE));
    }
}
