// Stand-in for the ads SDK's offline ping scheduler service.
package adsutil;

import android.os.RemoteException;

import v4.ObjectWrapper;

public interface OfflinePingScheduler {
    void schedule(ObjectWrapper context) throws RemoteException;
}
