// Stand-in for the measurement consent handler and its processor.
package measurement;

public class ConsentHandler {
    public Processor processor;

    public interface Processor {
        void ensureReady();

        void process(ConsentSettings settings);
    }
}
