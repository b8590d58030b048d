/*
 * Room data access for the collection table: REPLACE inserts, a settings update, a full delete,
 * lookups by id or by owning category, and row counts. Room generates each abstract method's body
 * from its annotation.
 */
package com.drabevik.photoframe.model.room_db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.drabevik.photoframe.model.room_db.entity.CollectionEntity;
import com.drabevik.photoframe.model.room_db.entity.SettingsEntity;

import java.util.List;

@Dao
public abstract class CollectionDao {
    /**
     * REPLACE deletes any row with the same primary key and inserts this one; the result is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(CollectionEntity collectionEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<CollectionEntity> collectionEntityList);

    /**
     * Returns how many rows changed, which is 0 when no collection has this id.
     */
    @Query("UPDATE collection SET settings = :settings where id = :id")
    public abstract int updateSettings(SettingsEntity settings, int id);

    @Query("DELETE from collection")
    public abstract void deleteAll();

    @Query("SELECT * from collection")
    public abstract List<CollectionEntity> getCollectionEntities();

    /**
     * Unlike the category children query, this one sets no order, so row order is whatever SQLite
     * returns.
     */
    @Query("SELECT * from collection where category_id = :category_id")
    public abstract List<CollectionEntity> getCollectionEntities(int category_id);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM collection where id = :id")
    public abstract CollectionEntity getCollectionEntity(int id);

    @Query("SELECT settings from collection where id = :id")
    public abstract SettingsEntity getSettingsEntity(int id);

    @Query("SELECT COUNT(*) from collection")
    public abstract int count();

    /**
     * Counts the collections belonging to the given category_id.
     */
    @Query("SELECT COUNT(*) as \"Number of Rows\" FROM collection WHERE category_id= :category_id")
    public abstract int getCollectionSize(int category_id);
}
