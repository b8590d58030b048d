/*
 * Implements CollectionDao over a RoomDatabase by writing and reading rows of the collection
 * table. A CollectionEntity is bound column by column on insert and rebuilt from a Cursor on read:
 * the thumb and encrypted flags are stored as 1 or 0, and the nested SettingsEntity is stored as
 * JSON through SettingsEntityConverter. Each write is wrapped in a transaction that commits only
 * after setTransactionSuccessful, so a thrown exception undoes it. Shared statements and pooled
 * queries are taken at the start of each call and returned in finally, so they stay reusable after
 * an error.
 */
package com.drabevik.photoframe.model.room_db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.drabevik.photoframe.model.room_db.converter.SettingsEntityConverter;
import com.drabevik.photoframe.model.room_db.entity.CollectionEntity;
import com.drabevik.photoframe.model.room_db.entity.SettingsEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class CollectionDao_Impl extends CollectionDao {
    /**
     * Database that all statements here are compiled against and whose transactions enclose every
     * write.
     */
    private final RoomDatabase __db;

    /**
     * Holds the insert SQL and the binding for a single CollectionEntity, and is used by both
     * insert overloads.
     */
    private final EntityInsertionAdapter<CollectionEntity> __insertionAdapterOfCollectionEntity;

    /**
     * A single compiled UPDATE shared across updateSettings calls, so every acquire needs a
     * matching release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSettings;

    /**
     * A compiled DELETE shared by deleteAll calls, with the same acquire and release pairing.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CollectionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCollectionEntity = new EntityInsertionAdapter<CollectionEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a row that conflicts on a unique or primary key overwrite the
                // existing row. nullif(?, 0) writes NULL when primary_id is 0, so an entity with
                // primary_id 0 never stores 0 as its key, while a primary_id of 12 is written
                // unchanged.
                return "INSERT OR REPLACE INTO `collection`(`primary_id`,`id`,`category_id`,`title`,`image_url`,`thumb`,`encrypted`,`settings`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectionEntity value) {
                final SupportSQLiteStatement program = statement;
                program.bindLong(1, value.getPrimary_id());
                program.bindLong(2, value.getId());
                program.bindLong(3, value.getCategory_id());
                // A null title goes through bindNull, because bindString rejects a null value.
                if (value.getTitle() == null) {
                    program.bindNull(4);
                } else {
                    program.bindString(4, value.getTitle());
                }
                // The image URL follows the same null rule as the title, this time at index 5.
                if (value.getImage_url() == null) {
                    program.bindNull(5);
                } else {
                    program.bindString(5, value.getImage_url());
                }
                final int _tmp;
                // The flags are stored as integers, 1 for true and 0 for false, and the readers
                // treat any nonzero value as true.
                _tmp = value.isThumb() ? 1 : 0;
                program.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isEncrypted() ? 1 : 0;
                program.bindLong(7, _tmp_1);
                // The settings object is written as one JSON string at index 8, which fromString
                // later turns back into an object.
                final String _tmp_2 = SettingsEntityConverter.fromObject(value.getSettings());
                if (_tmp_2 == null) {
                    program.bindNull(8);
                } else {
                    program.bindString(8, _tmp_2);
                }
            }
        };
        this.__preparedStmtOfUpdateSettings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on id rather than on primary_id, so every row that shares the id has its
                // settings replaced.
                final String _query = "UPDATE collection SET settings = ? where id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this statement removes every row in the collection table.
                final String _query = "DELETE from collection";
                return _query;
            }
        };
    }

    /**
     * Returns the row id that the insert statement reports. Beginning the transaction first means
     * endTransaction in finally rolls back the insert if it throws.
     */
    @Override
    public long insert(CollectionEntity collectionEntity) {
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfCollectionEntity.insertAndReturnId(collectionEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, so a failure on any element leaves none of the
     * list stored. An empty list commits without any change.
     */
    @Override
    public void insert(List<CollectionEntity> collectionEntityList) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfCollectionEntity.insert(collectionEntityList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows the UPDATE changed. For example, it returns 0 when no row has
     * this id, and 3 when three rows share it.
     */
    @Override
    public int updateSettings(SettingsEntity settings, int id) {
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when binding or execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSettings.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The settings are serialized to JSON first, and a null string is bound as SQL NULL.
            final String _tmp = SettingsEntityConverter.fromObject(settings);
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _tmp);
            }
            // The second placeholder is the id in the WHERE clause.
            _argIndex = 2;
            _stmt.bindLong(_argIndex, id);
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSettings.release(_stmt);
        }
    }

    /**
     * Clears the table in its own transaction. No count is returned, so callers cannot tell how
     * many rows were removed.
     */
    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Reads every collection row with no filter and no ORDER BY, so the order is whatever SQLite
     * returns.
     */
    @Override
    public List<CollectionEntity> getCollectionEntities() {
        final String _sql = "SELECT * from collection";
        // No bind arguments are needed, so the pooled query gets zero slots and is released in
        // finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor is read only inside try, so finally always closes it and returns the query to
        // the pool.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once before the loop, and a column missing from the
            // result throws instead of producing -1.
            final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primary_id");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
            final int _cursorIndexOfEncrypted = _cursor.getColumnIndexOrThrow("encrypted");
            final int _cursorIndexOfSettings = _cursor.getColumnIndexOrThrow("settings");
            // Capacity comes from the row count, and an empty table gives an empty list rather
            // than null.
            final List<CollectionEntity> _result = new ArrayList<CollectionEntity>(_cursor.getCount());
            // Each row yields a new CollectionEntity that is populated through its setters.
            while(_cursor.moveToNext()) {
                final CollectionEntity _item;
                _item = new CollectionEntity();
                final int _tmpPrimary_id;
                _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
                _item.setPrimary_id(_tmpPrimary_id);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpImage_url;
                _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImage_url(_tmpImage_url);
                final boolean _tmpThumb;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfThumb);
                // A stored 1 becomes true, a stored 0 becomes false, and any other nonzero value
                // also reads as true.
                _tmpThumb = _tmp != 0;
                _item.setThumb(_tmpThumb);
                final boolean _tmpEncrypted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEncrypted);
                _tmpEncrypted = _tmp_1 != 0;
                _item.setEncrypted(_tmpEncrypted);
                final SettingsEntity _tmpSettings;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSettings);
                // The JSON from the settings column is parsed back into a SettingsEntity with the
                // shared Gson object.
                _tmpSettings = SettingsEntityConverter.fromString(_tmp_2);
                _item.setSettings(_tmpSettings);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the collections whose category_id matches the argument. With no ORDER BY, their
     * order is not fixed, unlike the category children, which are sorted by sort_weight.
     */
    @Override
    public List<CollectionEntity> getCollectionEntities(int category_id) {
        final String _sql = "SELECT * from collection where category_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // category_id fills the single placeholder, and a category with no collections gives an
        // empty list.
        _statement.bindLong(_argIndex, category_id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primary_id");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
            final int _cursorIndexOfEncrypted = _cursor.getColumnIndexOrThrow("encrypted");
            final int _cursorIndexOfSettings = _cursor.getColumnIndexOrThrow("settings");
            final List<CollectionEntity> _result = new ArrayList<CollectionEntity>(_cursor.getCount());
            // Row mapping repeats the unfiltered read above, so a new column must be added in both
            // places.
            while(_cursor.moveToNext()) {
                final CollectionEntity _item;
                _item = new CollectionEntity();
                final int _tmpPrimary_id;
                _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
                _item.setPrimary_id(_tmpPrimary_id);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpImage_url;
                _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImage_url(_tmpImage_url);
                final boolean _tmpThumb;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfThumb);
                _tmpThumb = _tmp != 0;
                _item.setThumb(_tmpThumb);
                final boolean _tmpEncrypted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEncrypted);
                _tmpEncrypted = _tmp_1 != 0;
                _item.setEncrypted(_tmpEncrypted);
                final SettingsEntity _tmpSettings;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSettings);
                _tmpSettings = SettingsEntityConverter.fromString(_tmp_2);
                _item.setSettings(_tmpSettings);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one collection by id. If several rows share that id, only the first one returned is
     * used.
     */
    @Override
    public CollectionEntity getCollectionEntity(int id) {
        final String _sql = "SELECT * FROM collection where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primary_id");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
            final int _cursorIndexOfEncrypted = _cursor.getColumnIndexOrThrow("encrypted");
            final int _cursorIndexOfSettings = _cursor.getColumnIndexOrThrow("settings");
            final CollectionEntity _result;
            // When moveToFirst finds no row, the method returns null rather than an empty entity.
            if(_cursor.moveToFirst()) {
                _result = new CollectionEntity();
                final int _tmpPrimary_id;
                _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
                _result.setPrimary_id(_tmpPrimary_id);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategory_id(_tmpCategory_id);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final String _tmpImage_url;
                _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                _result.setImage_url(_tmpImage_url);
                final boolean _tmpThumb;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfThumb);
                _tmpThumb = _tmp != 0;
                _result.setThumb(_tmpThumb);
                final boolean _tmpEncrypted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfEncrypted);
                _tmpEncrypted = _tmp_1 != 0;
                _result.setEncrypted(_tmpEncrypted);
                final SettingsEntity _tmpSettings;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSettings);
                _tmpSettings = SettingsEntityConverter.fromString(_tmp_2);
                // The returned settings are a new object parsed from JSON, so changing it alters
                // nothing stored until updateSettings is called.
                _result.setSettings(_tmpSettings);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Selects only the settings column, so only its JSON is parsed and no CollectionEntity is
     * created.
     */
    @Override
    public SettingsEntity getSettingsEntity(int id) {
        final String _sql = "SELECT settings from collection where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final SettingsEntity _result;
            if(_cursor.moveToFirst()) {
                final String _tmp;
                // Position 0 is the single column in this result.
                _tmp = _cursor.getString(0);
                _result = SettingsEntityConverter.fromString(_tmp);
            } else {
                // An id with no row gives null, matching the behaviour of getCollectionEntity.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts every row in the collection table.
     */
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) from collection";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // COUNT(*) always yields exactly one row, even on an empty table, where the value read
            // is 0.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the collections that belong to one category. The quoted alias has no effect, because
     * the value is read by index 0.
     */
    @Override
    public int getCollectionSize(int category_id) {
        final String _sql = "SELECT COUNT(*) as \"Number of Rows\" FROM collection WHERE category_id= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument fills the category_id placeholder. For example, passing 4 counts every
        // collection row whose category_id is 4.
        _statement.bindLong(_argIndex, category_id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
