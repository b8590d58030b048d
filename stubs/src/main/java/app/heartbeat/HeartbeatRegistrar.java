// Stand-in for Firebase's HeartBeatInfo: the heartbeat code to send now (3 = global, 1 = none).
package app.heartbeat;

public interface HeartbeatRegistrar {
    int registerHeartbeat();
}
