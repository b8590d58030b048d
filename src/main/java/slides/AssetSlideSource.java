/*
 * Lists one assets folder and answers the callback once, inside addCallback itself, with an
 * address per file, or with the listing's failure message instead.
 */
package slides;

import android.content.res.AssetManager;

import java.io.IOException;

import callbacks.ResultCallback;
import repository.SliderImageRepository;

/**
 * The home slider's images: the files of one assets folder, as addresses Glide can load.
 */
public final class AssetSlideSource implements SliderImageRepository {
    public final AssetManager assets;
    public final String folder;

    public AssetSlideSource(AssetManager assets, String folder) {
        this.assets = assets;
        this.folder = folder;
    }

    @Override
    public void addCallback(ResultCallback<String[]> callback) {
        String[] names;
        try {
            names = assets.list(folder);
        } catch (IOException e) {
            // String.valueOf turns a null message into the text "null", so onFailure never gets
            // null.
            callback.onFailure(String.valueOf(e.getMessage()));
            return;
        }
        String[] images = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            images[i] = "file:///android_asset/" + folder + "/" + names[i];
        }
        callback.onSuccess(images);
    }
}
