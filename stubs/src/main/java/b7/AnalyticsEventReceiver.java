// Stand-in for Firebase Crashlytics' analytics event receiver (onEvent(name, params)).
package b7;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
