package app.heartbeat;

import k5.w_2;

/**
 * Source of the encoded heartbeat payload for outgoing requests.
 */
public interface HeartbeatInfo {

  /**
   * Returns a task which contains heartbeat data.
   */
  w_2 getHeartbeatsTask();
}
