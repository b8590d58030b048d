package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.binder.BinderProxy;
import ipc.binder.ParcelHelper;
import v4.ObjectWrapper;
import v4.RemoteResult;
import wrapper.ParcelResultUnwrapper;

/**
 * Proxy for the V2 loader interface; its transaction codes are separate from
 * DynamiteLoaderProxy's, so code 2 here means a different call.
 */
public final class DynamiteLoaderV2Proxy extends BinderProxy {

    /**
     * Arguments are written in the same order as createModuleV2, and only the code differs: 3
     * here, 2 there.
     */
    public final RemoteResult createModuleWithFallbackV2(ObjectWrapper objectWrapper, String moduleName, int version, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeBinder(parcel, objectWrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        ParcelHelper.writeBinder(parcel, extraWrapper);
        Parcel reply = transactAndRead(parcel, 3);
        return ParcelResultUnwrapper.unwrap(reply);
    }

    public final RemoteResult createModuleV2(ObjectWrapper objectWrapper, String moduleName, int version, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeBinder(parcel, objectWrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        ParcelHelper.writeBinder(parcel, extraWrapper);
        Parcel reply = transactAndRead(parcel, 2);
        return ParcelResultUnwrapper.unwrap(reply);
    }

    /**
     * The descriptor must match the remote V2 interface name exactly.
     */
    public DynamiteLoaderV2Proxy(IBinder remoteObject) {
        super(remoteObject, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }
}
