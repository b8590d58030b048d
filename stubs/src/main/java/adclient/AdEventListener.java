// Stand-in for an ads SDK event listener; only its type is named.
package adclient;

public interface AdEventListener {
}
