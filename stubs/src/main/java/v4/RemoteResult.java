// Stand-in for Play services' IObjectWrapper proxy: the wrapper a remote call returns, around its binder.
package v4;

import android.os.IBinder;

public class RemoteResult implements ObjectWrapper {
    private final IBinder remote;

    public RemoteResult(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
