/*
 * Imports categories and collections from a JSON payload into the Room database on a background
 * thread, then tells listeners through the handler that parsing is done. A saved app version of 7
 * or an unchanged data date skips the import, and a payload that fails to parse as plain JSON is
 * AES-decrypted and parsed again. Rows are only added, never updated, and the version and date
 * markers are saved after the inserts. Every return path, skipped ones included, posts
 * onJsonParsingFinished.
 */
package com.drabevik.photoframe.model;

import android.content.SharedPreferences;
import android.os.Handler;

import app.ads.StringXor;

import encoding.TextDecoder;

import com.drabevik.photoframe.model.room_db.dao.CategoryDao;
import com.drabevik.photoframe.model.room_db.dao.CollectionDao;
import com.drabevik.photoframe.model.room_db.dao.JsonEntity;
import com.drabevik.photoframe.model.room_db.entity.CategoryEntity;
import com.drabevik.photoframe.model.room_db.entity.CollectionEntity;

import java.util.List;

import app.photo.AesUtils;

import prefs.PrefsManager;

public class JsonParseTask extends AppDatabaseTask<JsonParseTask.Listener> {
    private Handler mHandler;

    public JsonParseTask(Handler handler) {
        this.mHandler = handler;
    }


    /**
     * Starts a new thread per call and returns at once; concurrent calls queue on the synchronized
     * parseJsonInThread.
     */
    public void parseJson(final String json) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                parseJsonInThread(json);
            }
        }).start();
    }

    /**
     * Synchronized on this task, so two imports never interleave their checks and inserts.
     */
    private synchronized void parseJsonInThread(String json) {
        SharedPreferences prefs = getPrefsManager().prefs;
        int savedVersion = prefs.getInt(PrefsManager.formatKey("_key_app_version_"), 0);
        // Data for this version was already imported
        if (savedVersion == 7) {
            for (final Listener listener : getListeners()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onJsonParsingFinished();
                    }
                });
            }
            return;
        }
        JsonEntity jsonEntity = null;
        try {
            jsonEntity = getGson().fromJson(json, JsonEntity.class);
        } catch (Exception ignored) {
        }
        if (jsonEntity == null) {
            // Plain parsing failed, decrypt the payload and parse again
            try {
                // The key and IV are built at run time from encoded strings; if decryption throws,
                // json keeps its original text and is parsed again unchanged.
                json = AesUtils.decryptAes(json, StringXor.xorStrings("", new String(TextDecoder.decode(""))) + "" + StringXor.xorStrings("", new String(TextDecoder.decode(""))), StringXor.xorStrings("", new String(TextDecoder.decode(""))));
            } catch (Exception ignored) {
            }
            try {
                jsonEntity = getGson().fromJson(json, JsonEntity.class);
            } catch (Exception ignored) {
            }
        }

        // The comparison below ignores letter case, so dates that differ only in case count as
        // equal.
        String savedDataDate = getPrefsManager().getString("_key_app_data_date_time_", "");
        // Data that can't be read is treated as unchanged: nothing is imported.
        String dataDate = jsonEntity != null ? jsonEntity.getDataDate() : savedDataDate;
        if (savedDataDate.equalsIgnoreCase(dataDate)) {
            for (final Listener listener : getListeners()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onJsonParsingFinished();
                    }
                });
            }
            return;
        }

        // An empty category list ends the run without saving the version or date, so the next call
        // tries again.
        if (jsonEntity.getCategories().size() == 0) {
            for (final Listener listener : getListeners()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onJsonParsingFinished();
                    }
                });
            }
            return;
        }

        // The markers are written only after both inserts return, so an exception during an insert
        // leaves them unsaved and the next call imports again; the insert-if-absent rule keeps
        // that retry from adding duplicates.
        insertCategories(jsonEntity.getCategories());
        insertCollections(jsonEntity.getCollections());
        getPrefsManager().putInt(7, "_key_app_version_");
        getPrefsManager().putString("_key_app_data_date_time_", dataDate);
        for (final Listener listener : getListeners()) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onJsonParsingFinished();
                }
            });
        }
    }

    /**
     * Adds each category whose id has no existing row; a row already present is left as stored
     * even if the payload differs.
     */
    private void insertCategories(List<CategoryEntity> categories) {
        CategoryDao categoryDao = getAppDatabase().getCategoryDao();
        for (CategoryEntity categoryEntity : categories) {
            CategoryEntity preCategoryEntity = categoryDao.getCategoryEntity(categoryEntity.getId());
            if (preCategoryEntity == null) {
                categoryDao.insert(categoryEntity);
            }
        }
    }

    /**
     * Same insert-if-absent rule as insertCategories, keyed by collection id.
     */
    private void insertCollections(List<CollectionEntity> collections) {
        CollectionDao collectionDao = getAppDatabase().getCollectionDao();
        for (CollectionEntity collectionEntity : collections) {
            CollectionEntity preCollectionEntity = collectionDao.getCollectionEntity(collectionEntity.getId());
            if (preCollectionEntity == null) {
                collectionDao.insert(collectionEntity);
            }
        }
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }


    public interface Listener {
        void onJsonParsingFinished();
    }

}
