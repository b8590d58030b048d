// Stand-in for Play services' Task as a continuation reads it: whether it succeeded, and its failure.
package tasks;

public interface Task {
    boolean isSuccessful();

    Exception getException();
}
