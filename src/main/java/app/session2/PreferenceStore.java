/*
 * Contract for a key-value preference store; Defaults.getDefaults asks an implementation what
 * filter returns for an empty map.
 */
package app.session2;

import java.util.Map;

public interface PreferenceStore {
  boolean update(Map values);

  boolean remove(Map values);

  Map filter(Map values);

  Map getAll();

  String getToken();

  void clear();

  public abstract class Defaults {
    // Applies the filter to an empty map.
    public static Map getDefaults(PreferenceStore store) {
      return store.filter(kotlin.collections.MapsKt.emptyMap());
    }
  }
}
