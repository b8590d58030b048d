// Stand-in for Firebase's base checked exception (FirebaseException).
package app.common;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
