// Stand-in for an ads-internal result holder; only its type is named.
package client;

public class ResultHolder {
}
