// Stand-in for the object a Dagger-style provider hands out (a type only).
package provided;

public final class ProvidedObject {
}
