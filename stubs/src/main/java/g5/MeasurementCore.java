// Stand-in for the measurement core: its logger, event factory, context, whether it is enabled, and the
// service client; i and g fail when a component was not created.
package g5;

import android.content.Context;

import measurement.ConditionalProperty;
import measurement.EventManager;
import measurement.MeasurementLogger;

public abstract class MeasurementCore {
    public MeasurementLogger x;
    public EventManager A;
    public Context p;

    public abstract boolean e();

    public abstract Service r();

    public interface Service {
        void sendConditionalProperty(ConditionalProperty property);
    }

    public static void i(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void g(EventManager eventManager) {
        if (eventManager == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
