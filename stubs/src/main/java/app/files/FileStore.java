// Stand-in for the constants of Firebase Crashlytics' report persistence that the file filters read.
package app.files;

import java.nio.charset.Charset;

public final class FileStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    // Length of the event-name prefix that report files are compared on.
    public static final int PREFIX_LENGTH = 15;
}
