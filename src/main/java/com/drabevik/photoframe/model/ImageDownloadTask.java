/*
 * Fetches a frame's image in the background and reports the outcome to registered listeners
 * through the Handler given at construction. downloadImage picks the path: a thumb frame first
 * asks the image API for a JSON object holding the full image URL, while other frames use their
 * own image URL directly. loadImage then either downloads an encrypted image with OkHttp into the
 * cache directory or has Glide fetch it as a file. On success each path records where the image
 * now lives under the frame identifier plus "_frame", then calls onImageDownloaded; the failures
 * it catches end in onImageDownloadingFailed.
 */
package com.drabevik.photoframe.model;

import android.content.Context;
import android.os.Handler;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.pojo.Frame;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.drabevik.photoframe.glide.GlideApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.photo.FrameClickStore;

import prefs.PrefsManager;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class ImageDownloadTask extends ObservableTask<ImageDownloadTask.Listener> {
    /** Base address of the frame image API; tests and local runs point it at a stand-in server. */
    public static String apiBaseUrl = "https://data.frames-backend.example";
    /**
     * Every listener callback is posted through this handler, so listeners run on its looper
     * rather than on OkHttp's or Glide's worker threads.
     */
    private Handler mHandler;

    public ImageDownloadTask(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Returns at once, and the result arrives later on the handler. For a thumb frame the API
     * reply is parsed as JSON with a url field, and that URL goes on to loadImage with the same
     * frame.
     */
    public void downloadImage(Context context, Frame frame) {
        if (!frame.isThumb()) {
            loadImage(context, frame.getImageUrl(), frame);
        } else {
            OkHttpClient httpClient = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            // These two headers are the same ones loadEncryptedImage sends with the image request.
            builder.addHeader("Code-Version", "");
            // A failure getting the package name only drops the Package-Name header; the request
            // is still sent.
            try {
                String packageName = context.getApplicationContext()
                        .getPackageName();
                builder.addHeader("Package-Name", packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.url(getApi(frame));
            Call httpCall = httpClient.newCall(builder.build());
            httpCall.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The body is read before the status check, so an error response's body is
                    // read as well.
                    final String json = response.body().string();
                    if (!response.isSuccessful()) {
                        for (final Listener listener : getListeners()) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onImageDownloadingFailed(
                                            new IOException("Failed to download file: " + response)
                                    );
                                }
                            });
                        }
                        return;
                    }
                    // Gson fills FullImageUrl's private url field directly, so the reply needs a
                    // top-level "url" key.
                    FullImageUrl fullImageUrl = getGson().fromJson(json, FullImageUrl.class);
                    loadImage(context, fullImageUrl.url, frame);
                }

                @Override
                public void onFailure(Call call, final IOException e) {
                    e.printStackTrace();
                    for (final Listener listener : getListeners()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onImageDownloadingFailed(e);
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Builds the image API address from apiBaseUrl as it is at call time. Example: a category
     * frame with id 42 gives apiBaseUrl + "/api/img/get_image/?type=category&id=42"; any frame
     * that is not a category entity is asked for as type collection. The %d needs getId to return
     * an integral type.
     */
    private String getApi(Frame item) {
        String api;
        if (item.isCategoryEntity()) {
            api = String.format(apiBaseUrl + "/api/img/get_image/?type=%s&id=%d", "category", item.getId());
        } else {
            api = String.format(apiBaseUrl + "/api/img/get_image/?type=%s&id=%d", "collection", item.getId());
        }
        return api;
    }

    /**
     * Both branches store under the key item.getIdentifier() + "_frame", but the encrypted path
     * saves a cache file name in FrameClickStore's prefs, while the Glide path saves the remote
     * URL through PrefsManager.
     */
    private void loadImage(Context context, final String imgUrl, final Frame item) {
        if (item.isEncrypted()) {
            loadEncryptedImage(context, imgUrl, item);
            return;
        }
        // submit() starts the load without a view target, so the listener below is where the
        // outcome is seen.
        GlideApp.with(context)
                .asFile()
                .load(imgUrl)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(final GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        for (final Listener listener : getListeners()) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onImageDownloadingFailed(
                                            new IOException(e.getCause())
                                    );
                                }
                            });
                        }
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target as well.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // The URL is written only once Glide reports the file ready, not when the
                        // load starts.
                        PrefsManager.getInstance(context).putString(item.getIdentifier() + "_frame", imgUrl);
                        for (final Listener listener : getListeners()) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onImageDownloaded(item);
                                }
                            });
                        }
                        // Returning false lets Glide still hand the file to its target.
                        return false;
                    }
                }).submit();
    }

    /**
     * Streams the raw response body to a new file in the app cache directory without changing its
     * bytes; the file is named by System.currentTimeMillis(), so its name holds only digits.
     */
    private void loadEncryptedImage(final Context context, final String imgUrl, final Frame item) {
        OkHttpClient httpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Code-Version", "");
        try {
            String packageName = context.getApplicationContext()
                    .getPackageName();
            builder.addHeader("Package-Name", packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.url(imgUrl);
        Call httpCall = httpClient.newCall(builder.build());
        httpCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    for (final Listener listener : getListeners()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onImageDownloadingFailed(
                                        new IOException("response not successful")
                                );
                            }
                        });
                    }
                    return;
                }
                try {
                    File target = new File(context.getCacheDir(), System.currentTimeMillis() + "");
                    try {
                        target.createNewFile();
                    } catch (Exception e) {
                    }
                    // Copy the response body into the cache file
                    FileOutputStream stream = new FileOutputStream(target);
                    Sink sink = Okio.sink(stream);
                    BufferedSink bufferedSink = Okio.buffer(sink);
                    // writeAll drains the whole body source into the file; close() flushes the
                    // buffer and closes the FileOutputStream, and it comes before the name is
                    // saved and listeners are told.
                    bufferedSink.writeAll(response.body().source());
                    bufferedSink.close();
                    FrameClickStore frameClickStore = GlobalApplication.instance.getFrameClickStore();
                    String fileName = target.getName();
                    // Only the bare file name is saved, which is relative to the cache directory
                    // rather than a full path.
                    frameClickStore.prefs.putString(item.getIdentifier() + "_frame", fileName);
                    for (final Listener listener : getListeners()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onImageDownloaded(item);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception while creating or writing the file, or while saving its name,
                    // is reported as a failure; a partly written file is left in place.
                    e.printStackTrace();
                    for (final Listener listener : getListeners()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onImageDownloadingFailed(
                                        new IOException(e.getCause())
                                );
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call call, final IOException e) {
                for (final Listener listener : getListeners()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onImageDownloadingFailed(e);
                        }
                    });
                }
            }
        });
    }


    /**
     * Every listener notification in this class goes through here.
     */
    private void post(Runnable r) {
        mHandler.post(r);
    }

    /**
     * Target type for the thumb API's JSON reply; only url is read.
     */
    public static class FullImageUrl {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Listeners registered while a download is running can still be notified, since the listener
     * set is read when each outcome is posted.
     */
    public interface Listener {
        void onImageDownloaded(Frame item);

        void onImageDownloadingFailed(IOException e);
    }
}
