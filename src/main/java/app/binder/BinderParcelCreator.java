/*
 * A Parcelable creator that reads a strong binder from the parcel and wraps it in a
 * RemoteBinderProxy, returning null when the parcel holds no binder.
 */
package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder strongBinder = parcel.readStrongBinder();
        if (strongBinder != null) {
            return new RemoteBinderProxy(strongBinder);
        }
        return null;
    }

    @Override
    public final Object[] newArray(int size) {
        // Arrays are typed as RemoteBinderProxy, matching the objects that createFromParcel
        // returns.
        return new RemoteBinderProxy[size];
    }
}
