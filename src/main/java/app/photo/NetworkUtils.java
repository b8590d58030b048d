/*
 * Provides static helpers for packages and connectivity. They can pin an intent to the first
 * resolving app whose package name starts with a prefix, list installed package names, check
 * whether a network is reachable, and start the sync service. The installed-package list is a
 * single static ArrayList that each getInstalledPackages call clears and refills, so every caller
 * gets the same object.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.drabevik.photoframe.util.OASyncService;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NetworkUtils {

    /**
     * Walks the activities that resolve the intent in the order PackageManager returns them. The
     * intent is pinned to the first one whose lowercased package name starts with packagePrefix.
     * The prefix itself is not lowercased, so a prefix containing uppercase letters never matches.
     * With no match, the intent is left unchanged and false is returned.
     */
    public static boolean setPackageByPrefix(
            Context context, Intent intent, String packagePrefix) {
        PackageManager packageManager = context.getPackageManager();
        List apps = packageManager.queryIntentActivities(intent, 0);
        Iterator iterator = apps.iterator();
        boolean done = false;
        while (iterator.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
            String name = resolveInfo.activityInfo.packageName;
            if (name.toLowerCase().startsWith(packagePrefix)) {
                intent.setPackage(name);
                done = true;
                break;
            }
        }
        return done;
    }

    static {
        new SecureRandom();
    }

    /**
     * This list is shared by all callers, and its contents are replaced on each
     * getInstalledPackages call.
     */
    public static final ArrayList installedPackages = new ArrayList();

    public static ArrayList getInstalledPackages(Context context) {
        // Any exception is swallowed, so after a failure the returned list may be empty or only
        // partly filled.
        try {
            installedPackages.clear();
            if (installedPackages.size() <= 1) {
                List installedApplications =
                        context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
                Iterator iterator = installedApplications.iterator();
                while (iterator.hasNext()) {
                    ApplicationInfo appInfo = (ApplicationInfo) iterator.next();
                    installedPackages.add(appInfo.packageName);
                }
            }
        } catch (Exception ex) {
        }
        return installedPackages;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean isConnected = false;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork;
            if (connectivityManager != null
                    && (activeNetwork = connectivityManager.getActiveNetworkInfo()) != null) {
                isConnected = activeNetwork.isConnectedOrConnecting();
            }
            // The Wi-Fi check runs only when there is no active network or it is neither connected
            // nor connecting.
            if (isConnected) {
                return isConnected;
            }
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            // Wi-Fi must be enabled and the Wi-Fi state name must equal CONNECTED, ignoring case.
            // A CONNECTING Wi-Fi state therefore yields false here.
            return wifiManager.isWifiEnabled() && wifiState.toString().equalsIgnoreCase("CONNECTED");
        } catch (Exception ex) {
            Log.e("Network Avail Error", ex.getMessage());
            // isConnected is always false when this runs, because a true value returns earlier, so
            // any error reports no network.
            return isConnected;

        }
    }

    public static void startSyncService(Context context) {
        // Starts OASyncService by explicit component, so no intent resolution is involved.
        Intent intent = new Intent(context, OASyncService.class);
        context.startService(intent);
    }
}
