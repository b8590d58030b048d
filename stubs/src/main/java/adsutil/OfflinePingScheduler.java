// Stand-in for the ads SDK's offline ping scheduler service.
package adsutil;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OfflinePingScheduler {
    void schedule(IObjectWrapper context) throws RemoteException;
}
