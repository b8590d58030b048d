// Stand-in for an R8-merged settings interface: get() gives the setting's value.
package settings;

public interface AppSettings {
    Object get();
}
