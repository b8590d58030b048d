// Stand-in for Firebase Crashlytics' analytics event receiver (onEvent(name, params)).
package b7;

import android.os.Bundle;

public interface b_2 {
    void c(String name, Bundle params);
}
