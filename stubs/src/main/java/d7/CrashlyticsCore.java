// Stand-in for CrashlyticsCore: backgroundExecutor is its background executor. Its background initialisation (report
// upload) needs the Crashlytics service, which is not here.
package d7;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CrashlyticsCore {
    public final Executor backgroundExecutor;

    public CrashlyticsCore() {
        this(Executors.newSingleThreadExecutor());
    }

    public CrashlyticsCore(Executor executor) {
        this.backgroundExecutor = executor;
    }
}
