// Stand-in for CrashlyticsCore: k is its background executor. Its background initialisation (report
// upload) needs the Crashlytics service, which is not here.
package d7;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class f0 {
    public final Executor k;

    public f0() {
        this(Executors.newSingleThreadExecutor());
    }

    public f0(Executor executor) {
        this.k = executor;
    }
}
