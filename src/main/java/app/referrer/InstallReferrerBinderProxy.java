/*
 * Base for client-side Binder proxies to the service interface named by the descriptor. A subclass
 * gets a request from createRequestParcel, appends its arguments and passes it to transact, which
 * sends transaction code 1 and returns the reply.
 */
package app.referrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InstallReferrerBinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected InstallReferrerBinderProxy(IBinder binder) {
        this.binder = binder;
        this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    /**
     * The interface token goes first so the remote side can check the descriptor, and arguments
     * must be written after it.
     */
    protected final Parcel createRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The request is recycled on every path. The reply is recycled here only on a
     * RuntimeException; otherwise the caller owns it, and readException rethrows an exception the
     * remote side wrote into it.
     */
    protected final Parcel transact(Parcel request) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(1, request, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }
}
