// Stand-in for Play services' IObjectWrapper.Stub.asInterface over a reply parcel, which it recycles.
package wrapper;

import android.os.IBinder;
import android.os.Parcel;

import v4.RemoteResult;

public final class ParcelResultUnwrapper {
    public static RemoteResult unwrap(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new RemoteResult(binder);
    }
}
