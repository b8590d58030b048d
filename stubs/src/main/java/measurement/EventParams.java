// Stand-in for a measurement event; only its type is named.
package measurement;

public class EventParams {
}
