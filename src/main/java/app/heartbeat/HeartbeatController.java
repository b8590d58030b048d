/*
 * Decides when heartbeats are due and packages them for sending. registerHeartbeat asks storage
 * whether one is due at the current time, while flushHeartbeats and getHeartbeatsTask hand
 * HeartbeatSyncTask and HeartbeatPayloadTask to a one-thread executor. Those tasks lock this
 * controller, as the synchronized registerHeartbeat does, so storage checks, writes and drains
 * never interleave. On API 24 and later, both task-starting methods skip the work while the user
 * hasn't unlocked the device, and getHeartbeatsTask then returns an empty string.
 */
package app.heartbeat;

import android.content.Context;
import android.os.Build;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import androidx.core.os.UserManagerCompat;

public final class HeartbeatController
    implements HeartbeatInfo, HeartbeatRegistrar {

  public static final HeartbeatThreadFactory THREAD_FACTORY = new HeartbeatThreadFactory();

  public final Provider<HeartbeatStorage> storageProvider;
  public final Set<HeartbeatConsumer> heartbeatPlugins;
  public final Executor executor;
  public final Provider<UserAgentPublisher> userAgentProvider;

  public final Context appContext;


  @Override
  public synchronized int registerHeartbeat() {
    //record the date the heartbeat is generated
    final long currentTime = System.currentTimeMillis();
    final HeartbeatStorage storage = storageProvider.get();

    if (storage.shouldRecordHeartbeat(currentTime)) {
      storage.recordHeartbeatSent();
      return 3;
    }

    return 1;
  }

  public HeartbeatController(
      Context context,
      String persistenceKey,
      Set<HeartbeatConsumer> plugins,
      Provider<UserAgentPublisher> userAgentProvider) {
    this.storageProvider =
        new HeartbeatStorageProvider(1, context, persistenceKey);
    this.heartbeatPlugins = plugins;
    // With zero core threads, at most one thread and an unbounded queue, tasks run one at a time
    // in submission order, and the thread exits after 30 idle seconds.
    this.executor = new ThreadPoolExecutor(
        /*DEFAULT_POOL_SIZE=*/ 0,
        /*MAXIMUM_POOL_SIZE=*/ 1,
        /*KEEP_ALIVE_TIME=*/ 30L,
        /*KEEP_ALIVE_TIME_UNIT=*/ TimeUnit.SECONDS,
        /*WORK_QUEUE=*/ new LinkedBlockingQueue<>(),
        THREAD_FACTORY);
    this.userAgentProvider = userAgentProvider;
    this.appContext = context;
  }

  public HeartbeatController() {
    throw null;
  }

  @Override
  public Task getHeartbeatsTask() {

    // Before API 24 the user is treated as unlocked, so the condition never blocks there.
    if (!(Build.VERSION.SDK_INT >= 24 ? UserManagerCompat.isUserUnlocked(appContext) : true)) {
      // do not send heartbeat. Return an empty string.
      return Tasks.forResult("");
    }


    // The payload task drains storage, so each stored heartbeat is returned by at most one call.
    return Tasks.call(executor, new HeartbeatPayloadTask(this));
  }

  public void flushHeartbeats() {

    // With no consumers registered, nothing is written to storage.
    if (heartbeatPlugins.size() <= 0) {
      Tasks.forResult(null);
      return;
    }

    if (!(Build.VERSION.SDK_INT >= 24 ? UserManagerCompat.isUserUnlocked(appContext) : true)) {
      // Do not sync heartbeats.
      Tasks.forResult(null);
      return;
    }

    Tasks.call(executor, new HeartbeatSyncTask(this));
  }
}
