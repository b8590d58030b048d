// Stand-in for an R8-merged function interface: apply(value) gives its result.
package functions;

public interface Transformer {
    Object apply(Object value);
}
