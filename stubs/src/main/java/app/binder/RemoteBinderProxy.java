// Stand-in for the Play services proxy that a parcelled strong binder is rebuilt into.
package app.binder;

import android.os.IBinder;

public class RemoteBinderProxy {
    public final IBinder remote;

    public RemoteBinderProxy(IBinder remote) {
        this.remote = remote;
    }
}
