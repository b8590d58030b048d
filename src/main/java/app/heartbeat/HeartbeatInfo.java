package app.heartbeat;

import com.google.android.gms.tasks.Task;

/**
 * Source of the encoded heartbeat payload for outgoing requests.
 */
public interface HeartbeatInfo {

  /**
   * Returns a task which contains heartbeat data.
   */
  Task getHeartbeatsTask();
}
