/*
 * Reports network connectivity and supplies device descriptors as strings cached in public static
 * fields. Each getter returns the cached value when it is non-empty; otherwise it computes the
 * value, replacing every run of characters outside an allowed set with a single underscore. A
 * value, once stored, is returned unchanged for the life of the process.
 */
package app.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.TimeZone;

public final class DeviceInfo {
    public static String brand;
    public static String osVersion;
    public static String model;
    public static String carrier;
    public static String timeZone;

    public static boolean isNetworkAvailable(Context context) {
        boolean isNetAvail = false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    isNetAvail = networkInfo.isConnectedOrConnecting();
                }
            }

            // This is the fallback when no active network is reported: Wi-Fi must be enabled and
            // its TYPE_WIFI state must read as CONNECTED. Any exception here, such as a null
            // service or null network info, is logged and the method returns false.
            if (!isNetAvail) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
                if (wifiManager.isWifiEnabled() && wifiState.toString().equalsIgnoreCase("CONNECTED")) {
                    isNetAvail = true;
                }
            }
        } catch (Exception e) {
            Log.e("Network Avail Error", e.getMessage());
        }

        return isNetAvail;
    }

    @SuppressLint(value = {"MissingPermission"})
    public static String getCarrier(Context context) {
        if (carrier != null && carrier.length() > 0) {
            return carrier;
        } else {
            // The placeholder is set before the lookup so that it remains if the telephony service
            // is missing or throws. The sanitising replace, which turns "AB Mobile-1" into
            // "AB_Mobile_1", runs only when the service exists.
            carrier = "nocarrier";

            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    carrier = telephonyManager.getNetworkOperatorName();
                    if (carrier == null || carrier.length() <= 0) {
                        carrier = "nocarrier";
                    }

                    carrier = carrier.replaceAll("[^a-zA-Z0-9]+", "_");
                }
            } catch (Exception ignored) {
            }

            return carrier;
        }
    }

    public static String getBrand() {
        if (brand != null && brand.length() > 0) {
            return brand;
        } else {
            brand = "nobrand";
            brand = Build.BRAND;
            brand = brand.replaceAll("[^a-zA-Z0-9]+", "_");
            return brand;
        }
    }

    public static String getOsVersion() {
        if (osVersion != null && osVersion.length() > 0) {
            return osVersion;
        } else {
            osVersion = "0.0";
            osVersion = Build.VERSION.RELEASE;
            // The allowed set here also keeps dots, so "8.1.0" stays as is and "7.1 beta" becomes
            // "7.1_beta".
            osVersion = osVersion.replaceAll("[^.a-zA-Z0-9]+", "_");
            return osVersion;
        }
    }

    public static String getModel() {
        if (model != null && model.length() > 0) {
            return model;
        } else {
            model = "nomodel";
            model = Build.MODEL;
            model = model.replaceAll("[^a-zA-Z0-9]+", "_");
            return model;
        }
    }

    public static String getTimeZone() {
        if (timeZone != null && timeZone.length() > 0) {
            return timeZone;
        } else {
            timeZone = "notimezone";

            try {
                timeZone = TimeZone.getDefault().getID();
                // Slashes in zone IDs are replaced as well, so "America/New_York" becomes
                // "America_New_York". If the lookup throws, "notimezone" is kept.
                timeZone = timeZone.replaceAll("[^a-zA-Z0-9]+", "_");
            } catch (Exception ignored) {
            }

            return timeZone;
        }
    }
}
