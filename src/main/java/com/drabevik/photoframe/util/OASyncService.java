package com.drabevik.photoframe.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's background sync service, the one app/photo/NetworkUtils.startSyncService starts.
 * Nothing binds to it.
 */
public class OASyncService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
