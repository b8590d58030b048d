/*
 * Abstract record pairing one user agent with its list of heartbeat date strings.
 */
package app.heartbeat;

import java.util.List;

public abstract class HeartbeatEntry {

  /**
   * Gets the agent
   */
  public abstract String getAgent();

  public abstract List<String> getDates();
}
