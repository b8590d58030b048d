/*
 * Implements the Room database declared by AppDatabase for two tables, category and collection, at
 * schema version 1. createOpenHelper wires up a delegate that creates, drops and validates those
 * tables and forwards create and open events to registered callbacks. It then hands the SQLite
 * configuration to the configured open-helper factory. The invalidation tracker watches the same
 * two tables, and clearAllTables empties them in one transaction. The two DAO getters each build
 * one DAO lazily and then hand that same instance to every caller. Table definitions appear in
 * both createAllTables and validateMigration and must stay identical.
 */
package com.ixtaria.data.cache.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import com.drabevik.photoframe.model.room_db.dao.CategoryDao;
import com.drabevik.photoframe.model.room_db.dao.CategoryDao_Impl;
import com.drabevik.photoframe.model.room_db.dao.CollectionDao;
import com.drabevik.photoframe.model.room_db.dao.CollectionDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})

public final class AppDatabase_Impl extends AppDatabase {
    // Volatile, so a DAO built under the lock in categoryDao is seen fully constructed by threads
    // that read the field without locking.
    public volatile CategoryDao_Impl _categoryDao;

    public volatile CollectionDao_Impl _collectionDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The argument 1 is the schema version. The two hash strings passed after the delegate are
        // compared by RoomOpenHelper against the value stored in room_master_table when an
        // existing database opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _db_Impl = _db;
                // primary_id is the AUTOINCREMENT row key, and id is a separate NOT NULL column
                // with no unique index. This schema therefore does not reject two rows with the
                // same id value.
                _db_Impl.execSQL("CREATE TABLE IF NOT EXISTS `category` (`primary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `title` TEXT, `sort_weight` INTEGER NOT NULL, `image_url` TEXT, `thumb` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `settings` TEXT)");
                _db_Impl.execSQL("CREATE TABLE IF NOT EXISTS `collection` (`primary_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT, `image_url` TEXT, `thumb` INTEGER NOT NULL, `encrypted` INTEGER NOT NULL, `settings` TEXT)");
                _db_Impl.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row in room_master_table. That
                // row holds the same identity hash that is passed to RoomOpenHelper below, so the
                // two must change together.
                _db_Impl.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3936376c4dbf449ebda65e18b19ae294\")");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _db_Impl = _db;
                // room_master_table is not dropped here; the INSERT OR REPLACE in createAllTables
                // overwrites its row.
                _db_Impl.execSQL("DROP TABLE IF EXISTS `category`");
                _db_Impl.execSQL("DROP TABLE IF EXISTS `collection`");
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase _db) {
                // Each callback's create hook is run.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before any
                // onOpen callback runs, so both of them see the opened database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void validateMigration(final SupportSQLiteDatabase _db) {
                // Each TableInfo.Column gives the name, SQL type, whether it is NOT NULL, and its
                // position in the primary key. Position 1 marks primary_id as the sole key column;
                // 0 means the column is not part of the key.
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(9);
                _columnsCategory.put("primary_id", new TableInfo.Column("primary_id", "INTEGER", true, 1));
                _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsCategory.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0));
                _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsCategory.put("sort_weight", new TableInfo.Column("sort_weight", "INTEGER", true, 0));
                _columnsCategory.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
                _columnsCategory.put("thumb", new TableInfo.Column("thumb", "INTEGER", true, 0));
                _columnsCategory.put("encrypted", new TableInfo.Column("encrypted", "INTEGER", true, 0));
                _columnsCategory.put("settings", new TableInfo.Column("settings", "TEXT", false, 0));
                final HashSet _foreignKeysCategory = new HashSet(0);
                final HashSet _indicesCategory = new HashSet(0);
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                // The live schema is read back from the database and compared with the expected
                // one, which also expects no foreign keys and no indices. Any difference in
                // columns, types, nullability or key raises IllegalStateException showing both
                // descriptions.
                final TableInfo _existingCategory = TableInfo.read(_db, "category");
                if (!_infoCategory.equals(_existingCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle category(com.ixtaria.data.cache.model.CategoryEntity).\n Expected:\n" + _infoCategory + "\n Found:\n" + _existingCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsCollection = new HashMap<String, TableInfo.Column>(8);
                _columnsCollection.put("primary_id", new TableInfo.Column("primary_id", "INTEGER", true, 1));
                _columnsCollection.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsCollection.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
                _columnsCollection.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsCollection.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
                _columnsCollection.put("thumb", new TableInfo.Column("thumb", "INTEGER", true, 0));
                _columnsCollection.put("encrypted", new TableInfo.Column("encrypted", "INTEGER", true, 0));
                _columnsCollection.put("settings", new TableInfo.Column("settings", "TEXT", false, 0));
                final HashSet _foreignKeysCollection = new HashSet(0);
                final HashSet _indicesCollection = new HashSet(0);
                final TableInfo _infoCollection = new TableInfo("collection", _columnsCollection, _foreignKeysCollection, _indicesCollection);
                // The collection table gets the same check, which runs only after category has
                // matched.
                final TableInfo _existingCollection = TableInfo.read(_db, "collection");
                if (!_infoCollection.equals(_existingCollection)) {
                    throw new IllegalStateException("Migration didn't properly handle collection(com.ixtaria.data.cache.model.CollectionEntity).\n Expected:\n" + _infoCollection + "\n Found:\n" + _existingCollection);
                }
            }
        }, "3936376c4dbf449ebda65e18b19ae294", "075e25817852084e8dd824b2eed21b82");
        final Context context = config.context;
        // A null context is rejected here, before the SQLite configuration builder is given it.
        if (context == null) throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final androidx.room.InvalidationTracker createInvalidationTracker() {
        // Lists the tables whose changes the tracker follows. A new table must be added here as
        // well as in the create, drop and validate steps.
        return new androidx.room.InvalidationTracker(this, "category","collection");
    }

    @Override
    public final void clearAllTables() {
        // Room's assertNotMainThread throws on the main thread unless main-thread queries are
        // allowed by the database configuration.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `category`");
            _db.execSQL("DELETE FROM `collection`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite does not allow VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final CategoryDao categoryDao() {
        // Double-checked creation: the unlocked read serves the common case. The second null test
        // under the lock stops two racing threads from each building a CategoryDao_Impl.
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDao_Impl(this);
                }
                return _categoryDao;
            }
        }
    }

    @Override
    public final CollectionDao collectionDao() {
        // Same pattern as categoryDao, locking on the same database object, so the creation of the
        // two DAOs is serialised against each other.
        if (_collectionDao != null) {
            return _collectionDao;
        } else {
            synchronized(this) {
                if(_collectionDao == null) {
                    _collectionDao = new CollectionDao_Impl(this);
                }
                return _collectionDao;
            }
        }
    }
}
