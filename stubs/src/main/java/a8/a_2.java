// Stand-in for Firebase's inject.Provider.
package a8;

public interface a_2<T> {
    T get();
}
