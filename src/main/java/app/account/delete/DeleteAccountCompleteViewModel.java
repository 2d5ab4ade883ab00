package app.account.delete;

import androidx.lifecycle.E_2;
import androidx.lifecycle.e0_2;
import com.dorritor.circle.architecture.common.Event;
import kotlin.Unit;

public final class DeleteAccountCompleteViewModel extends e0_2 {
    private final E_2 liveData = new E_2();

    public final E_2 getLiveData() {
        return this.liveData;
    }

    /**
     * Wraps the signal in an Event so an observer can handle completion once, even after
     * re-subscribing.
     */
    public final void notifyComplete() {
        this.liveData.o(new Event(Unit.INSTANCE));
    }
}
