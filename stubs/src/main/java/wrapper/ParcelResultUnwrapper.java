// Stand-in for Play services' IObjectWrapper.Stub.asInterface over a reply parcel, which it recycles.
package wrapper;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ParcelResultUnwrapper {
    public static IObjectWrapper unwrap(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return IObjectWrapper.Stub.asInterface(binder);
    }
}
