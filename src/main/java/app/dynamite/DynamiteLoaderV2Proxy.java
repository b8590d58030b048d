/*
 * Binder proxy for the second version of the loader interface, named by the descriptor string
 * passed to BinderProxy. Both methods write the same four arguments in the same order, wrapper,
 * name, int and a second wrapper, and differ only in the transaction code: 3 or 2. The reply is
 * unwrapped into an IObjectWrapper by ParcelResultUnwrapper.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import ipc.binder.BinderProxy;
import ipc.binder.ParcelHelper;
import wrapper.ParcelResultUnwrapper;

public final class DynamiteLoaderV2Proxy extends BinderProxy {

    public final IObjectWrapper createModuleWithFallbackV2(IObjectWrapper objectWrapper, String moduleName, int version, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeBinder(parcel, objectWrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        ParcelHelper.writeBinder(parcel, extraWrapper);
        // The argument layout here matches createModuleV2, so code 3 alone picks which remote call
        // runs.
        Parcel reply = transactAndRead(parcel, 3);
        return ParcelResultUnwrapper.unwrap(reply);
    }

    public final IObjectWrapper createModuleV2(IObjectWrapper objectWrapper, String moduleName, int version, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeBinder(parcel, objectWrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        ParcelHelper.writeBinder(parcel, extraWrapper);
        Parcel reply = transactAndRead(parcel, 2);
        return ParcelResultUnwrapper.unwrap(reply);
    }

    public DynamiteLoaderV2Proxy(IBinder remoteObject) {
        super(remoteObject, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }
}
