/*
 * Client-side binder proxy for the remote interface named in the constructor's descriptor string.
 * Each method builds a request parcel, writes its arguments in a fixed order, sends it with its
 * own transaction code through transactAndRead, and turns the reply parcel into an IObjectWrapper
 * with ParcelResultUnwrapper. The remote side reads arguments by position, so changing the order
 * or types of the writes, or a transaction code, breaks the call without any error at compile
 * time. Every method can throw RemoteException when the transaction fails.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import ipc.binder.BinderProxy;
import ipc.binder.ParcelHelper;
import wrapper.ParcelResultUnwrapper;

public final class DynamiteLoaderProxy extends BinderProxy {

    public final IObjectWrapper createModuleWithOptions(IObjectWrapper objectWrapper, String moduleName, boolean flag, long value) throws RemoteException {
        Parcel request = createRequestParcel();
        ParcelHelper.writeBinder(request, objectWrapper);
        request.writeString(moduleName);
        // A boolean is sent as an int, 1 for true and 0 for false, since the remote side reads an
        // int in this slot.
        request.writeInt(flag ? 1 : 0);
        request.writeLong(value);
        // Code 7 selects this call on the remote side, and the reply is read in the same step.
        Parcel reply = transactAndRead(request, 7);
        IObjectWrapper result = ParcelResultUnwrapper.unwrap(reply);
        return result;
    }

    /**
     * Sends the same first three fields as createModule, then a second wrapper, using transaction
     * code 8.
     */
    public final IObjectWrapper createModuleWithFallback(IObjectWrapper objectWrapper, String moduleName, int version, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel request = createRequestParcel();
        ParcelHelper.writeBinder(request, objectWrapper);
        request.writeString(moduleName);
        request.writeInt(version);
        ParcelHelper.writeBinder(request, extraWrapper);
        Parcel reply = transactAndRead(request, 8);
        IObjectWrapper result = ParcelResultUnwrapper.unwrap(reply);
        return result;
    }

    public final IObjectWrapper createModule(IObjectWrapper objectWrapper, String moduleName, int version) throws RemoteException {
        Parcel request = createRequestParcel();
        ParcelHelper.writeBinder(request, objectWrapper);
        request.writeString(moduleName);
        request.writeInt(version);
        Parcel reply = transactAndRead(request, 2);
        IObjectWrapper result = ParcelResultUnwrapper.unwrap(reply);
        return result;
    }

    /**
     * Same argument layout as createModule; only transaction code 4 tells the remote side which
     * call is meant.
     */
    public final IObjectWrapper getModuleVersion(IObjectWrapper objectWrapper, String moduleName, int version) throws RemoteException {
        Parcel request = createRequestParcel();
        ParcelHelper.writeBinder(request, objectWrapper);
        request.writeString(moduleName);
        request.writeInt(version);
        Parcel reply = transactAndRead(request, 4);
        IObjectWrapper result = ParcelResultUnwrapper.unwrap(reply);
        return result;
    }

    public DynamiteLoaderProxy(IBinder remoteObject) {
        super(remoteObject, "com.google.android.gms.dynamite.IDynamiteLoader");
    }
}
