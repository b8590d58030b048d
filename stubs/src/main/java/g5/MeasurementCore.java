// Stand-in for the measurement core: its logger, event factory, context, whether it is enabled, and the
// service client; checkCreated fails when a component was not created.
package g5;

import android.content.Context;

import measurement.ConditionalProperty;
import measurement.EventManager;
import measurement.MeasurementLogger;

public abstract class MeasurementCore {
    public MeasurementLogger logger;
    public EventManager eventManager;
    public Context context;

    public abstract boolean isEnabled();

    public abstract Service service();

    public interface Service {
        void sendConditionalProperty(ConditionalProperty property);
    }

    public static void checkCreated(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkCreated(EventManager eventManager) {
        if (eventManager == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
