/*
 * Supplies a ViewModelStoreOwner chosen by the given string key.
 */
package app.navigation;

import androidx.lifecycle.ViewModelStoreOwner;

public interface ViewModelStoreOwnerProvider {
    ViewModelStoreOwner getOwner(String key);
}
