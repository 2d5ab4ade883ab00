/*
 * Creates one EmptyVtable on the first getInstance call and returns that cached instance on later
 * calls.
 */
package io.table;

public abstract class SharedVtable {
   private static SharedVtable instance;

   public static SharedVtable getInstance() {
      if (instance == null) {
         instance = new EmptyVtable();
      }

      return instance;
   }
}
