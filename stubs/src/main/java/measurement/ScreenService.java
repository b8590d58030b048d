// Stand-in for the measurement service interface, as far as current screens go.
package measurement;

import android.os.RemoteException;

public interface ScreenService {
    void sendCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
