// Stand-in for Tink's Parameters, the kind of key a serializer reads or writes (AdOverlayHelper's name for it).
package overlay;

public abstract class CryptoParameters {
}
