package app.navigation;

import androidx.lifecycle.i0_2;

/**
 * Returns the store owner for the given key.
 */
public interface ViewModelStoreOwnerProvider {
    i0_2 getOwner(String key);
}
