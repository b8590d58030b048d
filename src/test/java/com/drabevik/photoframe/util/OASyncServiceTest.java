/*
 * Runs OASyncService under Robolectric against a local PromoServer and checks what one sync leaves
 * behind: the install report the server received, and the preferences written from the settings
 * answer. Before each test, both clients' static base URLs point at the server and the active
 * network is given Wi-Fi transport. After each test the server stops, and the URLs and the cached
 * ApiManager instance are reset. Each test runs a sync through the start path the app uses, then
 * asserts on the server's recorded requests or on PrefsManager.
 */
package com.drabevik.photoframe.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ads2.ApiManager;
import app.photo.InstallReporter;
import app.photo.NetworkUtils;
import prefs.PrefsManager;
import promobackend.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class OASyncServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrefsManager prefs = PrefsManager.getInstance(app);
    private final PromoServer server = new PromoServer();

    @Before
    public void pointTheClientsAtALocalServer() throws IOException {
        String base = server.start();
        // Both base URLs are static fields. Nulling ApiManager.instance drops any instance made
        // before this base was set.
        ApiManager.apiBaseUrl = base;
        InstallReporter.apiBaseUrl = base;
        ApiManager.instance = null;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the active network Wi-Fi transport, so a connectivity check made during the sync
        // finds a network.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
    }

    @After
    public void stopServer() {
        server.stop();
        // Restores the static URLs and clears the cached instance, so no later test inherits this
        // test's server.
        ApiManager.apiBaseUrl = "https://data.service.example";
        InstallReporter.apiBaseUrl = "https://install-stats.example";
        ApiManager.instance = null;
    }

    @Test
    public void theInstallReportIsPostedOnceWithItsFields() {
        prefs.putString("USER_UNIQUE_ID", "user-7");

        // Two syncs must still give one report: the second sync must not post the install again.
        sync();
        sync();

        List<Map<String, String>> installs = server.installs();
        assertEquals(1, installs.size());
        Map<String, String> report = installs.get(0);
        assertEquals("user-7", report.get("uid"));
        assertEquals(app.getPackageName(), report.get("package_name"));
        assertEquals("UV_MLT_4", report.get("Code-Version"));
        for (String field : new String[]{"timezone", "carrier", "brand", "device_model", "device_version"}) {
            // Each device field must be non-empty and already upper case. Comparing it with its
            // own toUpperCase fails on any lower-case letter.
            assertEquals(field, report.get(field).toUpperCase(), report.get(field));
            assertFalse(field, report.get(field).isEmpty());
        }
        // The sync also leaves FIRST_RUN set to true in the preferences.
        assertTrue(prefs.getBoolean("FIRST_RUN"));
    }

    @Test
    public void aPlainSettingsAnswerLandsInThePreferencesUnderItsKeys() {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("SHOULD_STOP_PROMO", true);
        settings.put("CROSS_PROMO_COUNT", 2);
        settings.put("promo_title_1", "Garden frames");
        // Settings are registered under this app's package name. Each key is expected in the
        // preferences with its boolean, int or string type kept.
        server.putSettings(app.getPackageName(), settings);

        sync();

        assertTrue(prefs.getBoolean("SHOULD_STOP_PROMO"));
        assertEquals(2, prefs.getInt("CROSS_PROMO_COUNT"));
        assertEquals("Garden frames", prefs.getString("promo_title_1"));
    }

    @Test
    public void aServerErrorLeavesThePreferencesAsTheyWere() {
        // putInt takes the value first and the key second. Settings exist only for another
        // package, so this app's request fails, and the stored 5 must survive.
        prefs.putInt(5, "CROSS_PROMO_COUNT");
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("CROSS_PROMO_COUNT", 2);
        server.putSettings("another.package", settings);

        sync();

        assertEquals(5, prefs.getInt("CROSS_PROMO_COUNT"));
        assertFalse(prefs.isSet("SHOULD_STOP_PROMO"));
    }

    // Starts the sync the way the home screen does, then runs the service with the intent it got.
    private void sync() {
        // Under Robolectric, startSyncService only records the start. The shadow hands back that
        // intent, and buildIntentService runs the service's handler with it synchronously, so the
        // sync has finished when this method returns.
        NetworkUtils.startSyncService(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OASyncService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(OASyncService.class, started).create().handleIntent();
    }
}
