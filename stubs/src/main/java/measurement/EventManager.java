// Stand-in for the measurement event factory.
package measurement;

import android.os.Bundle;

public interface EventManager {
    EventParams createEvent(String name, Bundle params, String origin, long timestamp, boolean checkName);
}
