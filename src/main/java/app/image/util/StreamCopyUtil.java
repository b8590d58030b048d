/*
 * Copies an InputStream into a buffered output and can stop early through a Universal Image Loader
 * CopyListener. copyStream estimates the size from available(), asks shouldAbort before the first
 * read and after each chunk, and flushes only when it reaches the end of the stream. Neither
 * stream is closed here; closeQuietly is a separate helper for callers.
 */
package app.image.util;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import com.nostra13.universalimageloader.utils.IoUtils;

public final class StreamCopyUtil {


    /**
     * A null listener never aborts, and neither does a true answer. For example, with a total of
     * 512000, a false answer at 256000 bytes gives 50 percent and aborts, while at 400000 it gives
     * 78 and copying goes on.
     */
    public static boolean shouldAbort(IoUtils.CopyListener cancelToken, int written, int total) {
        if (cancelToken == null) return false;
        // UIL's load task answers false here when it can be interrupted and is interrupted or outdated.
        if (!cancelToken.onBytesCopied(written, total)) {
            // Stops only while less than three quarters have been copied.
            return (written * 100) / total < 75;
        }
        return false;
    }

    /**
     * A null argument is ignored, and any exception thrown by close is dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    public static boolean copyStream(InputStream in, BufferedOutputStream out,
            IoUtils.CopyListener cancelToken, int bufferSize) throws IOException {
        // available() is only an estimate, and when it reports 0 or less, 512000 is used as the
        // total. The written count may pass that total, giving percentages over 100 that never
        // abort.
        int available = in.available();
        if (available <= 0) available = 512000;
        // bufferSize must be positive. A zero-length read returns 0, never -1, so the loop would
        // not end.
        byte[] buffer = new byte[bufferSize];
        int total = 0;

        if (shouldAbort(cancelToken, 0, available)) return false;

        while (true) {
            int read = in.read(buffer, 0, buffer.length);
            if (read == -1) break;
            out.write(buffer, 0, read);
            total += read;
            // An abort returns false without flushing, so any bytes still in the buffer of out are
            // left to the caller.
            if (shouldAbort(cancelToken, total, available)) return false;
        }
        out.flush();
        return true;
    }

    public interface CancelToken {
    }
}
