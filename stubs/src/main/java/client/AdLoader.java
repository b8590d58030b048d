// Stand-in for an ads-internal loader whose listener can be notified.
package client;

public interface AdLoader {
    void notifyListener();
}
