package com.ixratia.flower.photo.frame.app;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Corrects Robolectric's asset listing to a device's. Under SDK 35, AssetManager.list(folder) answers every file
 * below the folder with its path from there ("blocks/square.png", "shapes/disc.png"); a device answers the folder's
 * direct entries ("blocks", "shapes"). This keeps the SDK 35 asset manager shadow it extends and reduces a listing
 * to each entry's first name, once, in order. Named in src/test/resources/robolectric.properties.
 */
@Implements(AssetManager.class)
public class ShadowDeviceAssetList extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // The listing as the SDK 35 shadow gives it, with paths relative to the folder. A null
        // result is passed through.
        String[] paths = ShadowArscAssetManager10.nativeList(ptr, path);
        if (paths == null) return null;
        // The set drops repeats and keeps first-seen order: "blocks/a.png" and "blocks/b.png" give
        // "blocks" once.
        Set<String> names = new LinkedHashSet<>();
        for (String entry : paths) {
            int slash = entry.indexOf('/');
            // An entry without a slash is a file directly in the folder.
            names.add(slash < 0 ? entry : entry.substring(0, slash));
        }
        return names.toArray(new String[0]);
    }
}
