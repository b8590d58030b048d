// Stand-in for a ToStringHelper value node: a value and the next node of the chain.
package strings;

public final class ValueHolder {
    public final int kind;
    public Object value;
    public Object next;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
