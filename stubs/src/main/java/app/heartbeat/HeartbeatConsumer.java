// Stand-in for Firebase's HeartBeatConsumer: marks a component that wants heartbeats sent.
package app.heartbeat;

public interface HeartbeatConsumer {
}
