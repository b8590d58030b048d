// Stand-in for Tink's Parameters, the kind of key a serializer reads or writes.
package crypto;

public abstract class Parameters {
}
