// Stand-in for measurement consent settings; only its type is named.
package measurement;

public class ConsentSettings {
}
