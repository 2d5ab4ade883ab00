/*
 * Binder interface through which a client registers a SellaLinBackportCallback. The Stub receives
 * incoming transactions and passes them to registerCallback, which subclasses implement. The Stub
 * constructor attaches the object under DESCRIPTOR so that in-process lookups return it directly.
 */
package app.sellalin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SellaLinBackportService extends IInterface {
   public static final String DESCRIPTOR = "androidx$core$app$sellalin$ISellaLinBackportService".replace('$', '.');

   void registerCallback(SellaLinBackportCallback callback);

   abstract class Stub extends Binder implements SellaLinBackportService {
      public Stub() {
         this.attachInterface(this, SellaLinBackportService.DESCRIPTOR);
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = SellaLinBackportService.DESCRIPTOR;
         // Only app-defined codes between FIRST_CALL_TRANSACTION and LAST_CALL_TRANSACTION must
         // start with the interface token; system codes such as INTERFACE_TRANSACTION skip this
         // check.
         if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
         }
         switch (code) {
            case IBinder.INTERFACE_TRANSACTION:
               reply.writeString(descriptor);
               return true;
            case 1:
               // Code 1 reads a strong binder and wraps it, so a null binder reaches
               // registerCallback as null; nothing is written to reply.
               this.registerCallback(SellaLinBackportCallback.Stub.asInterface(data.readStrongBinder()));
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }
   }
}
