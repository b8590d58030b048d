// Stand-in for Firebase's AnalyticsConnector listener: receives analytics messages by id.
package callback;

import android.os.Bundle;

public interface ServiceCallback {
    void a(int id, Bundle bundle);
}
