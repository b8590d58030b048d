// Stand-in for the constants of Firebase Crashlytics' report persistence that the file filters read.
package app.files;

public final class FileStore {
    // Length of the event-name prefix that report files are compared on.
    public static final int PREFIX_LENGTH = 15;
}
