package com.ixtaria.data.cache.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import dao.EntityDao;
import daoimpl.CategoryDaoImpl;
import daoimpl.CollectionDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})

public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so the unsynchronized first read in categoryDao sees a fully built instance
    // published by another thread.
    public volatile CategoryDaoImpl _categoryDao;

    public volatile CollectionDaoImpl _collectionDao;

    @Override
    public final o1.c_2 createOpenHelper(final DatabaseConfiguration config) {
        // The delegate is created with schema version 1; the two hashes passed after it must match
        // the identity hash written into room_master_table or the open is rejected.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(final o1.b_2 _db) {
                final p1.a_2 _db_Impl = (p1.a_2) _db;
                _db_Impl.j("CREATE TABLE IF NOT EXISTS `category` (`primary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `title` TEXT, `sort_weight` INTEGER NOT NULL, `image_url` TEXT, `thumb` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `settings` TEXT)");
                _db_Impl.j("CREATE TABLE IF NOT EXISTS `collection` (`primary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT, `image_url` TEXT, `thumb` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `settings` TEXT)");
                _db_Impl.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity hash; it must equal the first hash passed to
                // RoomOpenHelper below.
                _db_Impl.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3936376c4dbf449ebda65e18b19ae294\")");
            }

            @Override
            public final void dropAllTables(final o1.b_2 _db) {
                final p1.a_2 _db_Impl = (p1.a_2) _db;
                _db_Impl.j("DROP TABLE IF EXISTS `category`");
                _db_Impl.j("DROP TABLE IF EXISTS `collection`");
            }

            @Override
            public final void onCreate(final o1.b_2 _db) {
                // Each callback is only touched with getClass, which fails fast on a null entry;
                // no create hook is run.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(final o1.b_2 _db) {
                // The database must be stored and the invalidation tracker set up before user
                // callbacks run, so callbacks can already issue queries.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public final void validateMigration(final o1.b_2 _db) {
                // The expected columns must stay identical to the CREATE TABLE statement above;
                // any drift makes validation throw on every open.
                final HashMap<String, m1.c_2.a_2> _columnsCategory = new HashMap<String, m1.c_2.a_2>(9);
                // The second argument is the primary key position: 1 for primary_id and 0 for
                // columns outside the key.
                _columnsCategory.put("primary_id", new m1.c_2.a_2("primary_id", 1, "INTEGER", true));
                _columnsCategory.put("id", new m1.c_2.a_2("id", 0, "INTEGER", true));
                _columnsCategory.put("parent_id", new m1.c_2.a_2("parent_id", 0, "INTEGER", true));
                _columnsCategory.put("title", new m1.c_2.a_2("title", 0, "TEXT", false));
                _columnsCategory.put("sort_weight", new m1.c_2.a_2("sort_weight", 0, "INTEGER", true));
                _columnsCategory.put("image_url", new m1.c_2.a_2("image_url", 0, "TEXT", false));
                _columnsCategory.put("thumb", new m1.c_2.a_2("thumb", 0, "INTEGER", true));
                _columnsCategory.put("encrypted", new m1.c_2.a_2("encrypted", 0, "INTEGER", true));
                _columnsCategory.put("settings", new m1.c_2.a_2("settings", 0, "TEXT", false));
                final HashSet _foreignKeysCategory = new HashSet(0);
                final HashSet _indicesCategory = new HashSet(0);
                final m1.c_2 _infoCategory = new m1.c_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final m1.c_2 _existingCategory = m1.c_2.a(_db, "category");
                // A mismatch after a migration aborts the open with both the expected and the
                // found schema in the message.
                if (!_infoCategory.equals(_existingCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle category(com.ixtaria.data.cache.model.CategoryEntity).\n Expected:\n" + _infoCategory + "\n Found:\n" + _existingCategory);
                }
                final HashMap<String, m1.c_2.a_2> _columnsCollection = new HashMap<String, m1.c_2.a_2>(8);
                _columnsCollection.put("primary_id", new m1.c_2.a_2("primary_id", 1, "INTEGER", true));
                _columnsCollection.put("id", new m1.c_2.a_2("id", 0, "INTEGER", true));
                _columnsCollection.put("category_id", new m1.c_2.a_2("category_id", 0, "INTEGER", true));
                _columnsCollection.put("title", new m1.c_2.a_2("title", 0, "TEXT", false));
                _columnsCollection.put("image_url", new m1.c_2.a_2("image_url", 0, "TEXT", false));
                _columnsCollection.put("thumb", new m1.c_2.a_2("thumb", 0, "INTEGER", true));
                _columnsCollection.put("encrypted", new m1.c_2.a_2("encrypted", 0, "INTEGER", true));
                _columnsCollection.put("settings", new m1.c_2.a_2("settings", 0, "TEXT", false));
                final HashSet _foreignKeysCollection = new HashSet(0);
                final HashSet _indicesCollection = new HashSet(0);
                final m1.c_2 _infoCollection = new m1.c_2("collection", _columnsCollection, _foreignKeysCollection, _indicesCollection);
                final m1.c_2 _existingCollection = m1.c_2.a(_db, "collection");
                if (!_infoCollection.equals(_existingCollection)) {
                    throw new IllegalStateException("Migration didn't properly handle collection(com.ixtaria.data.cache.model.CollectionEntity).\n Expected:\n" + _infoCollection + "\n Found:\n" + _existingCollection);
                }
            }
        }, "3936376c4dbf449ebda65e18b19ae294", "075e25817852084e8dd824b2eed21b82");
        final Context context = config.b;
        // Without a context the helper cannot locate the database file, so this is rejected before
        // the factory is called.
        if (context == null) throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        final o1.c_2.b_2 _sqliteConfig = new o1.c_2.b_2(context, config.c, _openCallback, false);
        return config.a.a(_sqliteConfig);
    }

    @Override
    public final androidx.room.InvalidationTracker createInvalidationTracker() {
        // Table names must match those created above for change notifications to reach observers.
        return new androidx.room.InvalidationTracker(this, "category","collection");
    }

    @Override
    public final void clearAllTables() {
        // The delete, checkpoint and VACUUM block the caller, so this must not run on the main
        // thread.
        super.assertNotMainThread();
        final o1.b_2 _db = super.getOpenHelper().t();
        try {
            super.beginTransaction();
            ((p1.a_2) _db).j("DELETE FROM `category`");
            ((p1.a_2) _db).j("DELETE FROM `collection`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            ((p1.a_2) _db).B("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while one is still open.
            if (!((p1.a_2) _db).q()) {
                ((p1.a_2) _db).j("VACUUM");
            }
        }
    }

    // Double-checked lazy creation: the fast path skips the lock once the DAO exists, and the
    // recheck under the lock keeps a second instance from being built.
    @Override
    public final EntityDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
                return _categoryDao;
            }
        }
    }

    @Override
    public final EntityDao collectionDao() {
        if (_collectionDao != null) {
            return _collectionDao;
        } else {
            synchronized(this) {
                if(_collectionDao == null) {
                    _collectionDao = new CollectionDaoImpl(this);
                }
                return _collectionDao;
            }
        }
    }
}
