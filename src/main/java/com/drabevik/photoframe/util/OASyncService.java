package com.drabevik.photoframe.util;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import app.ads2.ApiManager;
import app.photo.InstallReporter;

/**
 * Started by NetworkUtils.startSyncService: on a worker thread it fetches the app's settings from
 * the promo server, then sends the install report if it has not gone yet. A failed call is logged
 * and tried again on the next start.
 */
public class OASyncService extends IntentService {

    public OASyncService() {
        super("OASyncService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Separate try blocks: a failed settings call doesn't stop the install report.
        try {
            ApiManager.getInstance(getApplicationContext()).fetchAppSettings();
        } catch (Exception e) {
            Log.e("OASyncService", "settings: " + e);
        }
        try {
            new InstallReporter(getApplicationContext()).sendInstallReport();
        } catch (Exception e) {
            Log.e("OASyncService", "install report: " + e);
        }
    }
}
