// Stand-in for androidx.databinding.Observable (data binding runtime, not served by any registry here).
package androidx.databinding;

/** Something whose properties can be watched by id (a BR field id, 0 for "all"). */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
