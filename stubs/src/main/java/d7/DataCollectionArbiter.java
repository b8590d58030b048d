// Stand-in for Crashlytics' DataCollectionArbiter: taskLock guards dataCollectionEnabledTask, finished
// when data collection is enabled; dataCollectionExplicitlyApproved is finished when the app approves
// collection explicitly. Both stay pending until set.
package d7;

import k5.TaskCompletionSource;

public final class DataCollectionArbiter {
    public final Object taskLock = new Object();
    public TaskCompletionSource<Void> dataCollectionEnabledTask = new TaskCompletionSource<>();
    public final TaskCompletionSource<Void> dataCollectionExplicitlyApproved = new TaskCompletionSource<>();
}
