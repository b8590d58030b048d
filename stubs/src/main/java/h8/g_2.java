// Stand-in for Firebase's UserAgentPublisher: a() gives the user agent.
package h8;

public interface g_2 {
    String a();
}
