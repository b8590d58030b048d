package com.drabevik.photoframe.model;

import android.content.Context;
import android.os.Handler;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.pojo.Frame;

import http.HttpCall;
import http.HttpCalls;
import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;
import http.ResponseCallback;

import com.drabevik.photoframe.glide.GlideHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

import app.photo.FrameClickStore;

import prefs.PrefsManager;

import stream.BufferedSink;
import stream.OutputStreamSink;
import stream.Streams;
import stream.Timeout;

public class ImageDownloadTask extends ObservableTask<ImageDownloadTask.Listener> {
    private Handler mHandler;

    public ImageDownloadTask(Handler handler) {
        this.mHandler = handler;
    }

    public void downloadImage(Context context, Frame frame) {
        if (!frame.isThumb()) {
            loadImage(context, frame.getImageUrl(), frame);
        } else {
            HttpClient httpClient = new HttpClient();
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.headers.add("Code-Version", "");
            try {
                String packageName = context.getApplicationContext()
                        .getPackageName();
                builder.headers.add("Package-Name", packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.url(getApi(frame));
            HttpCall httpCall = HttpCalls.newCall(httpClient, builder.build(), false);
            httpCall.enqueue(new ResponseCallback() {
                @Override
                public void onResponse(HttpCall call, final HttpResponse response) {
                    final String json = response.body.string();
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
                    FullImageUrl fullImageUrl = getGson().b(FullImageUrl.class, json);
                    loadImage(context, fullImageUrl.url, frame);
                }

                @Override
                public void onFailure(HttpCall call, final IOException e) {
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

    private String getApi(Frame item) {
        String api;
        if (item.isCategoryEntity()) {
            api = String.format("https://data.frames-backend.example/api/img/get_image/?type=%s&id=%d", "category", item.getId());
        } else {
            api = String.format("https://data.frames-backend.example/api/img/get_image/?type=%s&id=%d", "collection", item.getId());
        }
        return api;
    }

    private void loadImage(Context context, final String imgUrl, final Frame item) {
        if (item.isEncrypted()) {
            loadEncryptedImage(context, imgUrl, item);
            return;
        }
        GlideHelper.with(context)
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
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        PrefsManager.getInstance(context).putString(item.getIdentifier() + "_frame", imgUrl);
                        for (final Listener listener : getListeners()) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onImageDownloaded(item);
                                }
                            });
                        }
                        return false;
                    }
                }).submit();
    }

    private void loadEncryptedImage(final Context context, final String imgUrl, final Frame item) {
        HttpClient httpClient = new HttpClient();
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.headers.add("Code-Version", "");
        try {
            String packageName = context.getApplicationContext()
                    .getPackageName();
            builder.headers.add("Package-Name", packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.url(imgUrl);
        HttpCall httpCall = HttpCalls.newCall(httpClient, builder.build(), false);
        httpCall.enqueue(new ResponseCallback() {
            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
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
                    Logger logger = Streams.logger;
                    FileOutputStream stream = new FileOutputStream(target);
                    Timeout timeout = new Timeout();
                    OutputStreamSink sink = new OutputStreamSink(stream, timeout);
                    BufferedSink bufferedSink = new BufferedSink(sink);
                    bufferedSink.writeAll(response.body.source());
                    bufferedSink.close();
                    FrameClickStore frameClickStore = GlobalApplication.instance.getFrameClickStore();
                    String absolutePath = target.getName();
                    frameClickStore.prefs.putString(item.getIdentifier() + "_frame", absolutePath);
                    for (final Listener listener : getListeners()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onImageDownloaded(item);
                            }
                        });
                    }
                } catch (Exception e) {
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
            public void onFailure(HttpCall call, final IOException e) {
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


    private void post(Runnable r) {
        mHandler.post(r);
    }

    public static class FullImageUrl {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public interface Listener {
        void onImageDownloaded(Frame item);

        void onImageDownloadingFailed(IOException e);
    }
}
