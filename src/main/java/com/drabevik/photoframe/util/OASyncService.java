package com.drabevik.photoframe.util;

import android.app.IntentService;
import android.content.Intent;

/**
 * Started by NetworkUtils.startSyncService. The settings fetch and the install report it runs
 * come with the server-settings work; until then it starts and stops with nothing to do.
 */
public class OASyncService extends IntentService {

    public OASyncService() {
        super("OASyncService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
