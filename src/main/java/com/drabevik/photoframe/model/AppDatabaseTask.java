/*
 * Base observable task that gives subclasses the app's Room database, fetched from
 * AppDatabase.getInstance with the application on each call.
 */
package com.drabevik.photoframe.model;

import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.room_db.AppDatabase;

public class AppDatabaseTask<ListenerType> extends ObservableTask<ListenerType>
{
    public AppDatabase getAppDatabase()
    {

        return AppDatabase.getInstance(GlobalApplication.instance);

    }
}
