// Stand-in for Crashlytics' DataCollectionArbiter: a guards b, the task finished when data collection is
// enabled; f is finished when the app approves collection explicitly. Both stay pending until set.
package d7;

import k5.j_2;

public final class k0_2 {
    public final Object a = new Object();
    public j_2<Void> b = new j_2<>();
    public final j_2<Void> f = new j_2<>();
}
