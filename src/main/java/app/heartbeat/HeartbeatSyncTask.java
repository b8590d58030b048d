package app.heartbeat;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} used in {@link HeartbeatController#flushHeartbeats()} to write the current user agent and time to the storage.
 */

public final class HeartbeatSyncTask implements Callable<Void> {

  public final HeartbeatController controller;

  public HeartbeatSyncTask(HeartbeatController controller) {
    this.controller = controller;
  }

  @Override
  public Void call() {

    // Holding the controller's monitor serializes this write with registerHeartbeat and the
    // payload task, so a flush cannot interleave with a read-and-clear.
    synchronized (controller) {
      final HeartbeatStorage storage = controller.storageProvider.get();
      final long time = System.currentTimeMillis();
      storage.storeHeartbeat(controller.userAgentProvider.get().getUserAgent(), time);

      return null;
    }
  }
}
