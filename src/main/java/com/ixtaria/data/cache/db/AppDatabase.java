/*
 * Declares the Room database type with one abstract accessor per DAO, for categories and
 * collections, which AppDatabase_Impl implements.
 */
package com.ixtaria.data.cache.db;

import androidx.room.RoomDatabase;

import com.drabevik.photoframe.model.room_db.dao.CategoryDao;
import com.drabevik.photoframe.model.room_db.dao.CollectionDao;

/**
 * Room database exposing one DAO per table.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static AppDatabase instance;

    public abstract CategoryDao categoryDao();

    public abstract CollectionDao collectionDao();

}
