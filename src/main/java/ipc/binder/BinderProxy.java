/*
 * Client-side wrapper around a remote binder. createRequestParcel starts a request with the
 * interface token, the caller writes the arguments, and transactAndRead sends the request and
 * returns the reply. The request is always recycled inside transactAndRead, while a returned reply
 * belongs to the caller, who must recycle it after reading.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    public final String descriptor;
    public final IBinder remote;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel createRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    public final Parcel transactAndRead(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call that waits for the reply.
            this.remote.transact(code, request, reply, 0);
            // readException throws if the remote side wrote an exception, so a reply is returned
            // only on success.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply is recycled here, because the caller never receives it.
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }
}
