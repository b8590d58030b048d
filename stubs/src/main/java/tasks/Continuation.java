// Stand-in for Play services' Continuation: then(task) runs once the task is done.
package tasks;

public interface Continuation {
    Object then(Task task);
}
