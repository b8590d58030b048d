package com.ixtaria.data.cache.db;

import androidx.room.RoomDatabase;

import dao.EntityDao;

/**
 * Room database exposing one DAO per table; both accessors share the EntityDao type.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static AppDatabase instance;

    public abstract EntityDao categoryDao();

    public abstract EntityDao collectionDao();

}
