// Stand-in for CrashlyticsCore's background initialisation call: with no Crashlytics service here it
// answers a finished task.
package d7;

import java.util.concurrent.Callable;

import k5.l_2;
import k5.w_2;

public final class d0 implements Callable<w_2<Void>> {
    public final f0 core;
    public final o7.b_2 settings;

    public d0(f0 core, o7.b_2 settings) {
        this.core = core;
        this.settings = settings;
    }

    @Override
    public w_2<Void> call() {
        return l_2.e(null);
    }
}
