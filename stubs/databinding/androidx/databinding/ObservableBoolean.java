// Stand-in for androidx.databinding.ObservableBoolean (data binding runtime, not served by any registry here).
package androidx.databinding;

/** A boolean that tells its callbacks when it is set to a new value. */
public class ObservableBoolean extends BaseObservable {
    private boolean value;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
