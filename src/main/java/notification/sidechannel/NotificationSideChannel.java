/*
 * Binder interface for sending a tagged Notification to another process. asInterface returns the
 * local object when the binder is in this process. Otherwise it returns a Proxy that packs
 * notifyWithTag into a Parcel and sends it as transaction 1. ParcelHelper writes a possibly null
 * Parcelable with a leading 1 or 0 so the receiver knows whether an object follows.
 */
package notification.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
   public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

   abstract class ParcelHelper {
      private static void writeNullableParcelable(Parcel out, Parcelable p, int parcelableFlags) {
         if (p != null) {
            out.writeInt(1);
            p.writeToParcel(out, parcelableFlags);
         } else {
            out.writeInt(0);
         }
      }
   }

   void notifyWithTag(String packageName, int id, String tag, Notification notification) throws RemoteException;

   abstract class Stub extends Binder implements NotificationSideChannel {

      public static NotificationSideChannel asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iin = binder.queryLocalInterface(NotificationSideChannel.DESCRIPTOR);
            return iin != null && iin instanceof NotificationSideChannel ? (NotificationSideChannel)iin : new Proxy(binder);
         }
      }

      private static class Proxy implements NotificationSideChannel {
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.mRemote;
         }

         @Override
         public void notifyWithTag(String packageName, int id, String tag, Notification notification) throws RemoteException {
            // Fields are written in a fixed order: token, package name, id, tag, then the
            // notification. The receiving side must read them in the same order.
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
               _data.writeString(packageName);
               _data.writeInt(id);
               _data.writeString(tag);
               ParcelHelper.writeNullableParcelable(_data, notification, 0);
               // Flag 1 is FLAG_ONEWAY, so the call returns without waiting and no reply parcel is
               // used; _data is recycled in finally even if transact throws.
               this.mRemote.transact(1, _data, null, 1);
            } finally {
               _data.recycle();
            }

         }
      }
   }
}
