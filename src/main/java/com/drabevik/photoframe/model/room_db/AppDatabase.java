package com.drabevik.photoframe.model.room_db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.drabevik.photoframe.model.room_db.dao.CategoryDao;
import com.drabevik.photoframe.model.room_db.dao.CollectionDao;

/**
 * App database
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract CategoryDao getCategoryDao();

    public abstract CollectionDao getCollectionDao();

    /**
     * Shared instance built lazily by getInstance and cleared by destroy.
     */
    private static AppDatabase INSTANCE;

    /**
     * Returns an instance of the {@link AppDatabase}.
     * Through singleton pattern, there will be only one instance of {@link AppDatabase}.
     *
     * @param context Context object
     * @return {@link AppDatabase}
     */
    public static synchronized AppDatabase getInstance(Context context) {
        // The method is synchronized, so two threads calling at the same time cannot each build
        // an instance.
        if (INSTANCE == null) {
            // The package name is used as the database name, so each app package gets its own
            // database.
            INSTANCE = Room.databaseBuilder(context,
                    AppDatabase.class, context.getApplicationContext().getPackageName())
                    .build();
        }
        return INSTANCE;
    }

    public static void destroy() {
        // Closes the open database and drops it; the next getInstance call builds a fresh one.
        if (INSTANCE != null) {
            INSTANCE.close();
        }
        INSTANCE = null;
    }


}
