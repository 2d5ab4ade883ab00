/*
 * Declares the binder type for a callback passed to SellaLinBackportService.registerCallback. Its
 * Stub's asInterface turns a raw IBinder into this type: a binder in the same process returns the
 * local object, and one from another process is wrapped in a Proxy that only holds the remote
 * binder.
 */
package app.sellalin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface SellaLinBackportCallback extends IInterface {
   public static final String DESCRIPTOR = "androidx$core$app$sellalin$ISellaLinBackportCallback".replace('$', '.');

   abstract class Stub extends Binder implements SellaLinBackportCallback {
      private static class Proxy implements SellaLinBackportCallback {
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }
      }

      public static SellaLinBackportCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            // The lookup matches on DESCRIPTOR, so both sides must build exactly the same dotted
            // string.
            IInterface iin = obj.queryLocalInterface(SellaLinBackportCallback.DESCRIPTOR);
            return iin != null && iin instanceof SellaLinBackportCallback ? (SellaLinBackportCallback)iin : new Proxy(obj);
         }
      }
   }
}
