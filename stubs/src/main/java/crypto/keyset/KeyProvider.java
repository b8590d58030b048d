// Stand-in for the marker interface the merged keyset builder implements.
package crypto.keyset;

public interface KeyProvider {
}
