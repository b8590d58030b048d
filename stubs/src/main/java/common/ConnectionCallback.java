// Stand-in for the Play services handler callback of a service connection.
package common;

import android.os.Handler;

public interface ConnectionCallback extends Handler.Callback {
}
