/*
 * Room data access for the category table: REPLACE inserts, a settings update, a full delete,
 * lookups by id or by parent, and row counts. Room generates each abstract method's body from its
 * annotation.
 */
package com.drabevik.photoframe.model.room_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.drabevik.photoframe.model.room_db.entity.CategoryEntity;
import com.drabevik.photoframe.model.room_db.entity.SettingsEntity;

import java.util.List;

@Dao
public abstract class CategoryDao {
    /**
     * REPLACE deletes any row with the same primary key and inserts this one; the result is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(CategoryEntity categoryEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<CategoryEntity> categoryEntityList);

    /**
     * Returns how many rows changed, which is 0 when no category has this id.
     */
    @Query("UPDATE category SET settings = :settings where id = :id")
    public abstract int updateSettings(SettingsEntity settings, int id);

    @Query("DELETE from category")
    public abstract void deleteAll();

    @Query("SELECT * from category")
    public abstract List<CategoryEntity> getCategoryEntities();

    /**
     * Children of one parent, lightest sort_weight first.
     */
    @Query("SELECT * from category where parent_id = :parentId order by sort_weight ASC")
    public abstract List<CategoryEntity> getCategoryEntities(int parentId);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * from category where id = :id")
    public abstract CategoryEntity getCategoryEntity(int id);

    @Query("SELECT settings from category where id = :id")
    public abstract SettingsEntity getSettingsEntity(int id);

    @Query("SELECT COUNT(*) from category")
    public abstract int count();

    /**
     * Counts the categories whose parent_id is the given id, which is the number of children.
     */
    @Query("SELECT COUNT(*) as \"Number of Rows\" FROM category WHERE parent_id = :category_id")
    public abstract int getCategorySize(int category_id);
}
