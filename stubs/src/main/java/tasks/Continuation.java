// Stand-in for Play services' Continuation: then(task) runs once the task is done.
package tasks;

import k5.Task;

public interface Continuation {
    Object then(Task task);
}
