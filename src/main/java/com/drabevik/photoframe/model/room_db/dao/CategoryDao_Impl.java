/*
 * Implements CategoryDao over a RoomDatabase by writing and reading rows of the category table. On
 * write, each CategoryEntity is split into columns: the two booleans are stored as 1 or 0, and the
 * nested SettingsEntity is stored as JSON text through SettingsEntityConverter. On read, the
 * entity is rebuilt from a Cursor by reversing those conversions. Every write runs in a
 * transaction that commits only once setTransactionSuccessful is reached, so an exception rolls
 * the change back. Shared statements and pooled queries are acquired at the start of each call and
 * released in finally, which keeps them reusable after a failure.
 */
package com.drabevik.photoframe.model.room_db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.drabevik.photoframe.model.room_db.converter.SettingsEntityConverter;
import com.drabevik.photoframe.model.room_db.entity.CategoryEntity;
import com.drabevik.photoframe.model.room_db.entity.SettingsEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class CategoryDao_Impl extends CategoryDao {
    /**
     * Database that every statement in this class is compiled against and whose transactions wrap
     * each write.
     */
    private final RoomDatabase __db;

    /**
     * Holds the insert SQL and the binding for one CategoryEntity, and serves both insert
     * overloads.
     */
    private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

    /**
     * A single compiled UPDATE reused across updateSettings calls, so each acquire must be paired
     * with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSettings;

    /**
     * A compiled DELETE reused by deleteAll, with the same acquire and release pairing.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that clashes on a unique or primary key replaces
                // the stored row instead of failing. nullif(?, 0) writes NULL for a primary_id of
                // 0, so an entity with primary_id 0 never stores 0 as its key, while a primary_id
                // of 7 is stored as 7.
                return "INSERT OR REPLACE INTO `category`(`primary_id`,`id`,`parent_id`,`title`,`sort_weight`,`image_url`,`thumb`,`encrypted`,`settings`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryEntity value) {
                final SupportSQLiteStatement program = statement;
                program.bindLong(1, value.getPrimary_id());
                program.bindLong(2, value.getId());
                program.bindLong(3, value.getParent_id());
                // A null title is bound with bindNull, because bindString rejects a null value.
                if (value.getTitle() == null) {
                    program.bindNull(4);
                } else {
                    program.bindString(4, value.getTitle());
                }
                program.bindLong(5, value.getSort_weight());
                if (value.getImage_url() == null) {
                    program.bindNull(6);
                } else {
                    program.bindString(6, value.getImage_url());
                }
                final int _tmp;
                // true is stored as 1 and false as 0, and the readers below turn any nonzero value
                // back into true.
                _tmp = value.isThumb() ? 1 : 0;
                program.bindLong(7, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isEncrypted() ? 1 : 0;
                program.bindLong(8, _tmp_1);
                // The whole settings object is stored in column 9 as a single JSON string, and
                // reads turn it back with SettingsEntityConverter.fromString.
                final String _tmp_2 = SettingsEntityConverter.fromObject(value.getSettings());
                if (_tmp_2 == null) {
                    program.bindNull(9);
                } else {
                    program.bindString(9, _tmp_2);
                }
            }
        };
        this.__preparedStmtOfUpdateSettings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The UPDATE matches on id rather than primary_id, so every row that shares the id
                // receives the new settings.
                final String _query = "UPDATE category SET settings = ? where id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this statement empties the whole category table.
                final String _query = "DELETE from category";
                return _query;
            }
        };
    }

    /**
     * Returns the row id that the insert statement reports for the stored row. Starting the
     * transaction first lets endTransaction in finally roll back if the insert throws.
     */
    @Override
    public long insert(CategoryEntity categoryEntity) {
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfCategoryEntity.insertAndReturnId(categoryEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Stores the whole list in one transaction, so an exception partway through leaves none of the
     * list saved. An empty list commits without changing anything.
     */
    @Override
    public void insert(List<CategoryEntity> categoryEntityList) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfCategoryEntity.insert(categoryEntityList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed. For example, it returns 0 when no row has this id, and 2
     * when two rows share it.
     */
    @Override
    public int updateSettings(SettingsEntity settings, int id) {
        // The statement is acquired before the transaction starts and released in finally after
        // the transaction ends, so it goes back for reuse even when binding or execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSettings.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The settings are turned into JSON before binding, and a null result is bound as SQL
            // NULL.
            final String _tmp = SettingsEntityConverter.fromObject(settings);
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _tmp);
            }
            // Index 2 is the id placeholder in the WHERE clause of the shared UPDATE.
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
     * Removes every category row in its own transaction. It returns nothing, so callers cannot
     * learn how many rows were deleted.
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
     * Reads every category row in table order, with no sorting.
     */
    @Override
    public List<CategoryEntity> getCategoryEntities() {
        final String _sql = "SELECT * from category";
        // The second argument is the number of bind slots, which is zero here. The pooled query is
        // handed back by release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor is used only inside try, so finally always closes it and releases the query,
        // even if a column lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once before the loop, and a missing column throws
            // instead of producing -1.
            final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primary_id");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfSortWeight = _cursor.getColumnIndexOrThrow("sort_weight");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
            final int _cursorIndexOfEncrypted = _cursor.getColumnIndexOrThrow("encrypted");
            final int _cursorIndexOfSettings = _cursor.getColumnIndexOrThrow("settings");
            // The list capacity is set from the row count, so the list does not need to grow. An
            // empty table gives an empty list, never null.
            final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
            // Each row becomes a new CategoryEntity that is filled field by field through its
            // setters.
            while(_cursor.moveToNext()) {
                final CategoryEntity _item;
                _item = new CategoryEntity();
                final int _tmpPrimary_id;
                _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
                _item.setPrimary_id(_tmpPrimary_id);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpParent_id;
                _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
                _item.setParent_id(_tmpParent_id);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final int _tmpSort_weight;
                _tmpSort_weight = _cursor.getInt(_cursorIndexOfSortWeight);
                _item.setSort_weight(_tmpSort_weight);
                final String _tmpImage_url;
                _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImage_url(_tmpImage_url);
                final boolean _tmpThumb;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfThumb);
                // A stored 1 becomes true and 0 becomes false. Any other nonzero value, such as 2,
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
                // The JSON text from the settings column is parsed back into a SettingsEntity by
                // the shared Gson object.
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
     * Returns the direct children of one parent, from the lowest sort_weight to the highest. Rows
     * with equal sort_weight come back in no guaranteed order.
     */
    @Override
    public List<CategoryEntity> getCategoryEntities(int parentId) {
        final String _sql = "SELECT * from category where parent_id = ? order by sort_weight ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // parentId fills the single placeholder. A parent with no matching rows yields an empty
        // list.
        _statement.bindLong(_argIndex, parentId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primary_id");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfSortWeight = _cursor.getColumnIndexOrThrow("sort_weight");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
            final int _cursorIndexOfEncrypted = _cursor.getColumnIndexOrThrow("encrypted");
            final int _cursorIndexOfSettings = _cursor.getColumnIndexOrThrow("settings");
            final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
            // Each row is mapped in the same way as in the unfiltered read above, so both methods
            // must change together if a column is added.
            while(_cursor.moveToNext()) {
                final CategoryEntity _item;
                _item = new CategoryEntity();
                final int _tmpPrimary_id;
                _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
                _item.setPrimary_id(_tmpPrimary_id);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpParent_id;
                _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
                _item.setParent_id(_tmpParent_id);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final int _tmpSort_weight;
                _tmpSort_weight = _cursor.getInt(_cursorIndexOfSortWeight);
                _item.setSort_weight(_tmpSort_weight);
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
     * Looks up one category by id. If several rows share the id, only the first one the cursor
     * returns is used, and the others are ignored.
     */
    @Override
    public CategoryEntity getCategoryEntity(int id) {
        final String _sql = "SELECT * from category where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primary_id");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfSortWeight = _cursor.getColumnIndexOrThrow("sort_weight");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
            final int _cursorIndexOfThumb = _cursor.getColumnIndexOrThrow("thumb");
            final int _cursorIndexOfEncrypted = _cursor.getColumnIndexOrThrow("encrypted");
            final int _cursorIndexOfSettings = _cursor.getColumnIndexOrThrow("settings");
            final CategoryEntity _result;
            // moveToFirst is false when no row matches, and the method then returns null instead
            // of an empty entity.
            if(_cursor.moveToFirst()) {
                _result = new CategoryEntity();
                final int _tmpPrimary_id;
                _tmpPrimary_id = _cursor.getInt(_cursorIndexOfPrimaryId);
                _result.setPrimary_id(_tmpPrimary_id);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpParent_id;
                _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
                _result.setParent_id(_tmpParent_id);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.setTitle(_tmpTitle);
                final int _tmpSort_weight;
                _tmpSort_weight = _cursor.getInt(_cursorIndexOfSortWeight);
                _result.setSort_weight(_tmpSort_weight);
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
                // The settings come back as a fresh object parsed from JSON, so later changes to
                // it do not reach the database unless updateSettings is called.
                _tmpSettings = SettingsEntityConverter.fromString(_tmp_2);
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
     * Selects only the settings column, so only its JSON is parsed and no CategoryEntity is built.
     */
    @Override
    public SettingsEntity getSettingsEntity(int id) {
        final String _sql = "SELECT settings from category where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final SettingsEntity _result;
            if(_cursor.moveToFirst()) {
                final String _tmp;
                // Index 0 is the only column this SELECT returns.
                _tmp = _cursor.getString(0);
                _result = SettingsEntityConverter.fromString(_tmp);
            } else {
                // A missing row gives null here, just as getCategoryEntity does for the same id.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts all rows in the category table.
     */
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) from category";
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
     * Counts the rows whose parent_id equals the argument, which are the direct children of that
     * category. The quoted alias does not matter, because the value is read by position 0.
     */
    @Override
    public int getCategorySize(int category_id) {
        final String _sql = "SELECT COUNT(*) as \"Number of Rows\" FROM category WHERE parent_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // category_id fills the parent_id placeholder. For example, passing 3 counts every row
        // whose parent_id is 3.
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
