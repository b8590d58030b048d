// Stand-in for the ads mediation listener of a custom event adapter.
package mediation;

public interface AdEventListener {
}
