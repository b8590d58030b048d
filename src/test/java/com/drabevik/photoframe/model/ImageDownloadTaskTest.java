/*
 * Tests ImageDownloadTask against a local FrameImageServer. Each test points the static apiBaseUrl
 * at the server and restores the default afterwards. The download helper records the listener's
 * result, either the frame or an IOException, and waits on the answered flag. The success case
 * checks that the served bytes were written unchanged into the cache directory, under the name the
 * frame click store returns for the frame.
 */
package com.drabevik.photoframe.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.pojo.Frame;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import framesbackend.FrameImageServer;

@RunWith(RobolectricTestRunner.class)
public class ImageDownloadTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameImageServer server = new FrameImageServer();
    /**
     * JUnit creates a new instance per test, so this captures the default before startServer
     * replaces it and lets stopServer restore it.
     */
    private final String defaultBase = ImageDownloadTask.apiBaseUrl;
    private final AtomicBoolean answered = new AtomicBoolean();
    private Frame downloaded;
    private IOException failure;

    @Before
    public void startServer() throws IOException {
        // start returns the server's base URL, which the task then uses for its requests.
        ImageDownloadTask.apiBaseUrl = server.start();
    }

    @After
    public void stopServer() {
        server.stop();
        ImageDownloadTask.apiBaseUrl = defaultBase;
    }

    @Test
    public void savesAnEncryptedFrameToTheCacheAndReportsIt() throws Exception {
        byte[] image = "encrypted frame bytes".getBytes();
        File served = folder.newFile("rose.enc");
        Files.write(served.toPath(), image);
        // Registers the file as the "collection" image for id 7, the id the frame below uses.
        server.put("collection", 7, served);

        Frame frame = frame(7);
        download(frame);

        assertNull(failure);
        assertSame(frame, downloaded);
        String saved = GlobalApplication.instance.getFrameClickStore().getSavedFrameSize(frame);
        // The saved file must match the served bytes exactly, so the encrypted content is stored
        // as received.
        assertArrayEquals(image, Files.readAllBytes(new File(context.getCacheDir(), saved).toPath()));
    }

    @Test
    public void aMissingIdReportsFailure() throws Exception {
        // Nothing was registered for id 8, so the request is expected to reach the failure
        // callback and never report a download.
        download(frame(8));

        assertNull(downloaded);
        assertNotNull(failure);
    }

    private static Frame frame(int id) {
        Frame frame = new Frame();
        frame.setId(id);
        frame.setImageUrl("frames/rose_" + id + ".png");
        frame.setThumb(true);
        frame.setEncrypted(true);
        return frame;
    }

    private void download(Frame frame) throws InterruptedException {
        ImageDownloadTask task = new ImageDownloadTask(new Handler(Looper.getMainLooper()));
        task.registerListener(new ImageDownloadTask.Listener() {
            @Override
            public void onImageDownloaded(Frame item) {
                downloaded = item;
                answered.set(true);
            }

            @Override
            public void onImageDownloadingFailed(IOException e) {
                failure = e;
                answered.set(true);
            }
        });
        // The listener is called back through the main-thread handler, which is why waitFor runs
        // the main looper.
        task.downloadImage(context, frame);
        JsonParseTaskTest.waitFor(answered);
    }
}
