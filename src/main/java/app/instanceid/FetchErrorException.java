/*
 * Final FetchException subtype built from a message alone, with no cause.
 */
package app.instanceid;

public final class FetchErrorException extends FetchException {
    public FetchErrorException(String message) {
        super(message);
    }
}
