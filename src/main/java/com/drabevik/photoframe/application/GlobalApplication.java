package com.drabevik.photoframe.application;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.photo.FrameClickStore;

/**
 * The application: its one instance, the application context, the shared Gson and the frame
 * click store.
 */
public class GlobalApplication extends Application {
    public static GlobalApplication instance;
    public static Context appContext;

    private Gson gson;
    /**
     * How many times the user has opened an editor panel (stickers, text).
     */
    public int interactionCount;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        gson = new Gson();
        // The cross-promo icons load through Universal-Image-Loader, which needs one configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public Gson getGson() {
        return gson;
    }

    public void countInteraction() {
        interactionCount++;
    }

    public FrameClickStore getFrameClickStore() {
        return FrameClickStore.getInstance(this);
    }
}
