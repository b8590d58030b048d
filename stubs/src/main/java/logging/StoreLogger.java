// Stand-in for the constant datatransport's SQLiteEventStore initialises with its class.
package logging;

public final class StoreLogger {
}
