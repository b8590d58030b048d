/*
 * Builds cross-promotion lists from values held in PrefsManager, and assembles device and app
 * diagnostic text. When no promo count is stored and the device is offline, it falls back to a
 * bundled JSON asset. Promo data lives in shared static lists. getGamePromos and getPromos load
 * their list through loadGamePromos and loadPromos only while it is empty. getMixedPromos draws on
 * both and returns a shuffled, cloned selection, capped at six games and twelve items once the
 * cached pool exceeds twelve. Small helpers cache sanitized timezone, brand and carrier strings in
 * static fields, and none of the shared lists or caches is guarded by a lock.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.karumi.dexter.R;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.core.content.pm.PackageInfoCompat;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import prefs.PrefsManager;

public final class CrossPromoUtils
{
    /**
     * Holds the full text from buildDiagnosticInfo. Once it is non-empty it is returned as is, so
     * the counters and current time captured on the first successful call are not refreshed.
     */
    public static String deviceInfoCache = null;
    /**
     * Cache for getOsVersion; null or empty means the value has not been computed yet.
     */
    public static String osVersionCache = null;
    /**
     * Cache for getBrand, read back whenever it is non-empty.
     */
    public static String brandCache = null;
    /**
     * Cache for getCarrierName. The nocarrier placeholder counts as a value, so a failed lookup is
     * not retried.
     */
    public static String carrierCache = null;
    public static String appInfoCache = null;
    /**
     * Cache for getTimezoneId; it holds notimezone if the lookup threw.
     */
    public static String timezoneCache = null;
    public static String ipAddressCache = null;

    /**
     * Non-game promos filled by loadPromos from the promo_ keys or the offline asset. getPromos
     * hands out this list itself, not a copy.
     */
    public static final ArrayList<PromoItem> promos = new ArrayList<>();
    /**
     * Game promos filled by loadGamePromos from the gb_promo_ keys or the offline asset.
     * getGamePromos hands out this list directly.
     */
    public static final ArrayList<PromoItem> gamePromos = new ArrayList<>();
    public static final ArrayList<PromoItem> offlinePromos = new ArrayList<>();

    public static final SecureRandom secureRandom = new SecureRandom();
    /**
     * Package names of installed apps, shared through getInstalledPackageNames and used by the
     * load methods to skip promoting packages already on the device.
     */
    public static final ArrayList<String> installedPackageNames = new ArrayList<>();

    /**
     * Options shared by every icon prefetch in the load methods: memory and disk caching, EXIF
     * orientation honoured, and RGB_565 decoding at two bytes per pixel.
     */
    public static final DisplayImageOptions imageOptions;
    /**
     * Pool of game promos followed by app promos, filled by getMixedPromos only while empty.
     * Nothing in this class clears it, so its size stays that of the first fill and decides which
     * selection branch runs.
     */
    public static final ArrayList<PromoItem> mixedPromos = new ArrayList<>();

    /**
     * Runs once when the class loads, so imageOptions exists before any load method prefetches an
     * image.
     */
    static
    {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        Bitmap.Config config = Bitmap.Config.RGB_565;
        if (config == null)
        {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder.bitmapConfig(config);
        imageOptions = builder.build();

        // the compiled pattern is not kept
        Pattern.compile("<[a-z][\\s\\S]*>");
    }

    /**
     * Returns the buildDeviceInfo text joined with encoded line breaks, followed by three more
     * breaks that leave empty lines after the device details.
     */
    public static String buildSupportEmailBody(Context context)
    {
        // Percent-encoded carriage return and line feed, the form a line break takes inside a URI.
        String newline = "%0D%0A";

        String body = CrossPromoUtils.buildDeviceInfo(context, newline);

        body = body.concat(newline);
        body = body.concat(newline);
        body = body.concat(newline);

        return body;
    }

    /**
     * Formats app and device details as KEY : value lines joined by the caller's newline string.
     * Only the timezone comes from a cache. The first block ends without a separator, and each
     * version line adds its own in front, so the lines join cleanly whether or not the version
     * block is present.
     */
    public static String buildDeviceInfo(Context context, String newline)
    {
        String result;

        String appName = CrossPromoUtils.getAppName(context);
        String appPackage = context.getApplicationContext().getPackageName();
        String deviceBrand = android.os.Build.BRAND;
        String deviceModel = android.os.Build.MODEL;
        String deviceTimezone = CrossPromoUtils.getTimezoneId();
        String osVersion = android.os.Build.VERSION.RELEASE;
        int osVersionSdk = android.os.Build.VERSION.SDK_INT;

        result = "APP_NAME : " + appName + newline;
        result += "APP_PKG : " + appPackage + newline;
        result += "DEVICE_BRAND : " + deviceBrand + newline;
        result += "DEVICE_MODEL : " + deviceModel + newline;
        result += "DEVICE_TIMEZONE : " + deviceTimezone + newline;
        result += "OS_VERSION : " + osVersion + newline;
        result += "OS_VERSION_SDK : " + osVersionSdk;

        // Version lines are appended only when the package lookup succeeds. Any exception leaves
        // the text ending at the OS_VERSION_SDK line.
        try
        {
            PackageInfo pInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            String versionName = pInfo.versionName;
            long versionCode;
            long versionInstall = pInfo.firstInstallTime;
            long versionUpdate = pInfo.lastUpdateTime;

            // From API 28 the long version code is read through PackageInfoCompat. Older releases
            // only have the int versionCode, which is widened here.
            if (osVersionSdk >= 28)
            {
                versionCode = PackageInfoCompat.getLongVersionCode(pInfo);
            }
            else
            {
                versionCode = (long) pInfo.versionCode;
            }

            result += newline + "APP_VERSIONCODE:" + versionCode;
            result += newline + "VERSION_NAME:" + versionName;
            result += newline + "FIRST_INSTALL:" + versionInstall;
            result += newline + "LAST_UPDATE:" + versionUpdate;
        }
        catch (Exception ex)
        {

        }

        return result;
    }

    /**
     * Returns a multi-line dump of package fields, ad-click counters from PrefsManager, Build
     * fields, MAC and IP addresses. The result is stored in deviceInfoCache and returned on later
     * calls without rebuilding.
     */
    public static String buildDiagnosticInfo(Context ctxt)
    {
        // Stays 1 if the package lookup below throws.
        long versionCodeGlobal = 1;

        if (
            (CrossPromoUtils.deviceInfoCache != null) &&
            (CrossPromoUtils.deviceInfoCache.length() > 0)
            )
        {
            return CrossPromoUtils.deviceInfoCache;
        }

        // Package fields are collected line by line. If the lookup fails part way, the lines added
        // so far are still used.
        String pInfoTxt = "";

        try
        {
            PackageInfo pInfo = ctxt.getApplicationContext().getPackageManager().getPackageInfo(ctxt.getApplicationContext().getPackageName(), 0);
            String versionName = pInfo.versionName;

            String packageNameInfo = pInfo.packageName;
            pInfoTxt += "packageName:"+packageNameInfo+"\n";
            pInfoTxt += "versionName:"+versionName+"\n";
            pInfoTxt += "sharedUserId:"+pInfo.sharedUserId+"\n";
            pInfoTxt += "sharedUserLabel:"+pInfo.sharedUserLabel+"\n";
            // The installLocation line only appears on API 21 and above, and baseRevisionCode only
            // on API 22 and above, so older devices get a shorter block.
            if (Build.VERSION.SDK_INT >= 21)
            {
                pInfoTxt += "installLocation:"+pInfo.installLocation+"\n";
            }
            pInfoTxt += "firstInstallTime:"+pInfo.firstInstallTime+"\n";
            pInfoTxt += "lastUpdateTime:"+pInfo.lastUpdateTime+"\n";
            if (Build.VERSION.SDK_INT >= 22)
            {
                pInfoTxt += "baseRevisionCode:"+pInfo.baseRevisionCode+"\n";
            }
            if (Build.VERSION.SDK_INT >= 28)
            {
                versionCodeGlobal = PackageInfoCompat.getLongVersionCode(pInfo);
            }
            else
            {
                versionCodeGlobal = (long) pInfo.versionCode;
            }
        }
        catch (Exception ex)
        {

        }

        String dmp = "";

        // An exception anywhere in this block skips the cache assignment. The method then returns
        // deviceInfoCache unchanged, which is null if nothing has set it before.
        try
        {
            dmp += "APP.NAME : " + CrossPromoUtils.getAppName(ctxt) + "\n";
            dmp += "PKG : " + ctxt.getApplicationContext().getPackageName() + "\n";
            // Each counter is read through its own PrefsManager.getInstance call. The ban line
            // prints Lifetime when the boolean key is set and GET_DATA otherwise.
            dmp += "ADCLICK.BANTYPE : " + (PrefsManager.getInstance(ctxt).getBoolean("KEY_IMPOSE_LIFETIME_BAN_V2") ? "Lifetime" : "GET_DATA") + "\n";
            dmp += "ADCLICK.INVALID_AD_CLICKCOUNT : " + PrefsManager.getInstance(ctxt).getInt("KEY_TOTAL_INVALID_AD_CLICKCOUNT_V2") + "\n";
            dmp += "ADCLICK.TOTAL_AD_CLICKCOUNT : " + PrefsManager.getInstance(ctxt).getInt("KEY_LIFETIME_TOTAL_AD_CLICKCOUNT_V2") + "\n";
            dmp += "ADCLICK.ACTIVE_COUNT : " + PrefsManager.getInstance(ctxt).getInt("KEY_ACTOR_ACTIVE_COUNT_V2") + "\n";
            dmp += "ADCLICK.PASSIVE_COUNT : " + PrefsManager.getInstance(ctxt).getInt("KEY_ACTOR_PASSIVE_COUNT_V2") + "\n";
            dmp += "ADCLICK.PASSIVE_COUNT : " + PrefsManager.getInstance(ctxt).getInt("KEY_ACTOR_PASSIVE_COUNT_V2") + "\n";
            // Bypasses the typed getters and reads the long straight from the underlying
            // preferences, under the key as formatted by PrefsManager.formatKey, defaulting to 0.
            dmp += "ADCLICK.ACTOR_FIRST_CLICK_TIME : " + PrefsManager.getInstance(ctxt).prefs.getLong(PrefsManager.formatKey("KEY_FIRST_EVER_AD_CLICKTIME_V2"), 0L) + "\n";
            dmp += "ADCLICK.ACTOR_CURRENT_TIME : " + System.currentTimeMillis() + "\n";
            dmp += "APP.VERSIONCODE : " + versionCodeGlobal + "\n";
            dmp += "APP.PINFO : " + pInfoTxt + "\n";

            dmp += "DEVICE.CARRIERNAME : " + CrossPromoUtils.getCarrierName(ctxt) + "\n";
            dmp += "DEVICE.TIMEZONE : " + CrossPromoUtils.getTimezoneId() + "\n";

            dmp += "VERSION.RELEASE : " + Build.VERSION.RELEASE + "\n";
            dmp += "VERSION.INCREMENTAL : " + Build.VERSION.INCREMENTAL + "\n";
            dmp += "VERSION.SDK.NUMBER : " + Build.VERSION.SDK_INT + "\n";
            dmp += "BOARD : " + Build.BOARD + "\n";
            dmp += "BOOTLOADER : " + Build.BOOTLOADER + "\n";
            dmp += "BRAND : " + Build.BRAND + "\n";
            dmp += "CPU_ABI : " + Build.CPU_ABI + "\n";
            dmp += "CPU_ABI2 : " + Build.CPU_ABI2 + "\n";
            dmp += "DISPLAY : " + Build.DISPLAY + "\n";
            dmp += "FINGERPRINT : " + Build.FINGERPRINT + "\n";
            dmp += "HARDWARE : " + Build.HARDWARE + "\n";
            dmp += "HOST : " + Build.HOST + "\n";
            dmp += "ID : " + Build.ID + "\n";
            dmp += "MANUFACTURER : " + Build.MANUFACTURER + "\n";
            dmp += "MODEL : " + Build.MODEL + "\n";
            dmp += "PRODUCT : " + Build.PRODUCT + "\n";
            dmp += "SERIAL : " + Build.SERIAL + "\n";
            dmp += "TAGS : " + Build.TAGS + "\n";
            dmp += "TIME : " + Build.TIME + "\n";
            dmp += "TYPE : " + Build.TYPE + "\n";
            dmp += "UNKNOWN : " + Build.UNKNOWN + "\n";
            dmp += "USER : " + Build.USER + "\n";

            // getMacAddress returns an empty string when the interface has no hardware address,
            // and its fixed fallback string when no interface of that name is listed.
            dmp += "MAC_WLAN : " + CrossPromoUtils.getMacAddress("wlan0") + "\n";
            dmp += "MAC_ETH : " + CrossPromoUtils.getMacAddress("eth0") + "\n";

            // Stays empty if Wi-Fi info is unavailable or the address cannot be converted.
            String wlan0Address = "";
            try
            {
                WifiManager wifiMan = (WifiManager) ctxt.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInf = wifiMan.getConnectionInfo();
                int ipAddressInt = wifiInf.getIpAddress();
                if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN))
                {
                    ipAddressInt = Integer.reverseBytes(ipAddressInt);
                }

                // toByteArray yields the minimal two's-complement bytes, so 0xC0A80105 gives C0 A8
                // 01 05. A zero address gives a single byte, which getByAddress rejects, leaving
                // the field empty.
                byte[] ipByteArray = BigInteger.valueOf(ipAddressInt).toByteArray();

                wlan0Address = InetAddress.getByAddress(ipByteArray).getHostAddress();
            }
            catch (Exception ex)
            {

            }

            dmp += "IP_WIFI : " + wlan0Address + "\n";
            // The first non-loopback address of each family found by getIpAddress, or empty if
            // there is none.
            dmp += "IPV4 : " + CrossPromoUtils.getIpAddress(true) + "\n";
            dmp += "IPV6 : " + CrossPromoUtils.getIpAddress(false) + "";

            // Reached only when every step above succeeded.
            CrossPromoUtils.deviceInfoCache = dmp;
        }
        catch (Exception ex)
        {

        }

        return CrossPromoUtils.deviceInfoCache;
    }

    /**
     * Returns a shuffled list of cloned promos drawn from the game and app lists. When the pool
     * holds 1 to 12 items, every game and app promo is used. Otherwise at most six games are taken
     * and topped up with apps to twelve. Example: 10 games and 20 apps give 6 and 6, and 3 games
     * with 20 apps give 3 and 9.
     */
    public static ArrayList<PromoItem> getMixedPromos(Context ctxt)
    {
        // collect all promos
        if (CrossPromoUtils.mixedPromos.size() == 0)
        {
            // The pool is built once from the lazily loaded lists, games first.
            ArrayList<PromoItem> allAppsList = new ArrayList<>();
            allAppsList.addAll(CrossPromoUtils.getGamePromos(ctxt));
            allAppsList.addAll(CrossPromoUtils.getPromos(ctxt));
            CrossPromoUtils.mixedPromos.addAll(allAppsList);
        }

        List<PromoItem> sourceList;
        List<PromoItem> gamePromoList;
        List<PromoItem> appPromoList;

        // The threshold counts the pool as first filled, while the lists below are reread. The two
        // can differ if promos were reloaded since.
        if (
                (CrossPromoUtils.mixedPromos.size() > 0) &&
                (CrossPromoUtils.mixedPromos.size() <= 12)
            )
        {
            // The lists are copied before shuffling, so the shared static lists keep their order.
            gamePromoList = new ArrayList<>(CrossPromoUtils.getGamePromos(ctxt));
            Collections.shuffle(gamePromoList);
            appPromoList = new ArrayList<>(CrossPromoUtils.getPromos(ctxt));
            Collections.shuffle(appPromoList);
            sourceList = new ArrayList<>(gamePromoList);
        }
        else
        {
            gamePromoList = new ArrayList<>(CrossPromoUtils.getGamePromos(ctxt));
            List<PromoItem> selectedGames = gamePromoList;
            Collections.shuffle(selectedGames);

            appPromoList = new ArrayList<>(CrossPromoUtils.getPromos(ctxt));
            List<PromoItem> selectedApps = appPromoList;
            Collections.shuffle(selectedApps);

            // With six or more games, only the first six of the shuffled copy are kept. subList is
            // a view over that copy.
            if (CrossPromoUtils.getGamePromos(ctxt).size() >= 6)
            {
                selectedGames = gamePromoList.subList(0, 6);
            }

            // The remaining slots go to apps only when enough apps exist. Otherwise every app is
            // used and the total stays below twelve.
            if (12 - selectedGames.size() > 0)
            {
                if (CrossPromoUtils.getPromos(ctxt).size() >= 12 - selectedGames.size())
                {
                    selectedApps = appPromoList.subList(0, 12 - selectedGames.size());
                }
            }

            appPromoList = selectedApps;

            sourceList = new ArrayList<>(selectedGames);
        }

        // Games come first, then apps, until the final shuffle mixes them.
        sourceList.addAll(appPromoList);
        final ArrayList<PromoItem> sourceListCopy = new ArrayList<>();
        // Each item is copied with clone into a new list. If any clone throws, the trace is
        // printed, the loop stops, and only the items cloned so far are returned.
        try
        {
            for (PromoItem p : sourceList)
            {
                sourceListCopy.add((PromoItem) p.clone());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Shuffling the combined list interleaves games and apps. When both lists stay empty, the
        // result is empty.
        Collections.shuffle(sourceListCopy);
        return sourceListCopy;
    }

    /**
     * Rebuilds gamePromos from scratch. With GLOBAL_CROSS_PROMO_COUNT above zero, it reads slots 1
     * up to the count from the gb_promo_ keys. With no count, it falls back to the offline asset,
     * but only when no network is available. An online device without a count ends with an empty
     * list, so getGamePromos tries again on its next call.
     */
    public static void loadGamePromos(final Context ctxt)
    {
        int gamePromoCount = 0;

        // Clearing first means a reload replaces the previous items instead of appending to them.
        CrossPromoUtils.gamePromos.clear();

        gamePromoCount = PrefsManager.getInstance(ctxt).getInt("GLOBAL_CROSS_PROMO_COUNT");

        if (gamePromoCount > 0)
        {
            for (int i = 0, len = gamePromoCount; i<len; i+=1)
            {
                // Key suffixes are 1-based: loop index 0 reads gb_promo_value_1, gb_promo_img_1
                // and so on.
                String promoValueKey = "gb_promo_value_" + (i+1);
                String promoImgKey = "gb_promo_img_" + (i+1);
                String promoBigImgKey = "gb_promo_big_img_" + (i+1);
                String promoTitleKey = "gb_promo_title_" + (i+1);
                String promoActionKey = "gb_promo_action_" + (i+1);
                String promoDownloadKey = "gb_promo_download_" + (i+1);
                String promoDescKey= "gb_promo_desc_" + (i+1);

                String promoLocationKey = "gb_promo_location_" + (i+1);
                String promoCarrierKey = "gb_promo_carrier_" + (i+1);

                String promoTitle = "";
                String promoAction = "";
                String promoDesc = "";
                String promoBigImg = "";
                String promoImage = "";
                String promoDownloadCount = "";
                String promoUrl = "";
                String promoLocation = "";
                String promoCarrier = "";

                // A value containing http is used as the promo URL as is; any other value is
                // treated as a package name.
                if (PrefsManager.getInstance(ctxt).getString(promoValueKey).contains("http"))
                {
                    promoTitle = PrefsManager.getInstance(ctxt).getString(promoTitleKey);
                    promoAction = PrefsManager.getInstance(ctxt).getString(promoActionKey);
                    promoUrl = PrefsManager.getInstance(ctxt).getString(promoValueKey);
                    promoImage = PrefsManager.getInstance(ctxt).getString(promoImgKey);
                    promoBigImg = PrefsManager.getInstance(ctxt).getString(promoBigImgKey);
                    promoDownloadCount = PrefsManager.getInstance(ctxt).getString(promoDownloadKey);
                    promoDesc = PrefsManager.getInstance(ctxt).getString(promoDescKey);

                    promoLocation = PrefsManager.getInstance(ctxt).getString(promoLocationKey);
                    promoCarrier = PrefsManager.getInstance(ctxt).getString(promoCarrierKey);

                    CrossPromoUtils.gamePromos.add(
                            new PromoItem(
                                    promoTitle, promoAction, promoUrl, promoImage, promoDownloadCount, promoDesc
                            )
                    );

                    // Prefetches the icon into the image cache with the shared options. With a
                    // null listener, the loaded bitmap is not used here.
                    ImageLoader.getInstance().loadImage(PrefsManager.getInstance(ctxt).getString(promoImgKey), CrossPromoUtils.imageOptions, null);
                }
                else
                {
                    // Package-name promos are skipped when that package is installed. The check
                    // reads the cached package list without refreshing it.
                    if (
                            (!(CrossPromoUtils.getInstalledPackageNames(ctxt, false).contains(PrefsManager.getInstance(ctxt).getString(promoValueKey))))
                        )
                    {
                        promoTitle = PrefsManager.getInstance(ctxt).getString(promoTitleKey);
                        promoAction = PrefsManager.getInstance(ctxt).getString(promoActionKey);
                        // The package name becomes a store details URI.
                        promoUrl = "market://details?id=" + PrefsManager.getInstance(ctxt).getString(promoValueKey);
                        promoImage = PrefsManager.getInstance(ctxt).getString(promoImgKey);
                        promoBigImg = PrefsManager.getInstance(ctxt).getString(promoBigImgKey);
                        promoDownloadCount = PrefsManager.getInstance(ctxt).getString(promoDownloadKey);
                        promoDesc = PrefsManager.getInstance(ctxt).getString(promoDescKey);

                        promoLocation = PrefsManager.getInstance(ctxt).getString(promoLocationKey);
                        promoCarrier = PrefsManager.getInstance(ctxt).getString(promoCarrierKey);

                        CrossPromoUtils.gamePromos.add(
                                new PromoItem(
                                        promoTitle, promoAction, promoUrl, promoImage, promoDownloadCount, promoDesc
                                )
                        );

                        ImageLoader.getInstance().loadImage(PrefsManager.getInstance(ctxt).getString(promoImgKey), CrossPromoUtils.imageOptions, null);
                    }
                }
            }
        }
        else  //read the offline file when the promo count from prefs is 0 and there is no network
        {
            // Offline items are not filtered against installed packages, unlike items from prefs.
            if (!(CrossPromoUtils.isNetworkAvailable(ctxt)))
            {
                String offlineJson = CrossPromoUtils.readOfflinePromoJson(ctxt);
                // An empty string means the asset was missing or unreadable.
                if (offlineJson.length() > 0)
                {
                    try
                    {
                        // The asset is expected to be an object whose apps array holds objects
                        // with appname and packagename strings. A parse error on any entry ends
                        // the loop and keeps the entries already added.
                        JSONObject jsonObj = new JSONObject(offlineJson);
                        JSONArray jsonArr = jsonObj.getJSONArray("apps");

                        for (int i = 0, len = jsonArr.length(); i<len; i+=1)
                        {
                            JSONObject appObj = jsonArr.getJSONObject(i);
                            String appName = appObj.getString("appname");
                            String packageName = appObj.getString("packagename");

                            String promoTitle = appName;
                            String promoAction = "";
                            String promoUrl = "market://details?id=" + packageName;
                            // Icons for offline items come from the assets folder, named after the
                            // package.
                            String promoImage = "assets://apps/" + packageName + ".png";
                            String promoDownloadCount = "";
                            String promoDesc = "";

                            CrossPromoUtils.gamePromos.add(
                                    new PromoItem(
                                            promoTitle, promoAction, promoUrl, promoImage, promoDownloadCount, promoDesc
                                    )
                            );
                        }
                    }
                    catch (Exception ex)
                    {

                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as loadGamePromos, but fills promos from CROSS_PROMO_COUNT and the
     * promo_ keys and adds debug logging. The offline fallback reads the same asset, so when
     * offline both lists can hold the same apps.
     */
    public static void loadPromos(final Context ctxt)
    {
        int promoCount = 0;

        CrossPromoUtils.promos.clear();

        promoCount = PrefsManager.getInstance(ctxt).getInt("CROSS_PROMO_COUNT");

        if (promoCount > 0)
        {
            for (int i = 0, len = promoCount; i<len; i+=1)
            {
                String promoValueKey = "promo_value_" + (i+1);
                String promoImgKey = "promo_img_" + (i+1);
                String promoBigImgKey = "promo_big_img_" + (i+1);
                String promoTitleKey = "promo_title_" + (i+1);
                String promoActionKey = "promo_action_" + (i+1);
                String promoDownloadKey = "promo_download_" + (i+1);
                String promoDescKey= "promo_desc_" + (i+1);

                String promoLocationKey = "promo_location_" + (i+1);
                String promoCarrierKey = "promo_carrier_" + (i+1);

                String promoTitle = "";
                String promoAction = "";
                String promoDesc = "";
                String promoBigImg = "";
                String promoImage = "";
                String promoDownloadCount = "";
                String promoUrl = "";
                String promoLocation = "";
                String promoCarrier = "";

                // These debug lines call getInstalledPackageNames, which fills its cache on first
                // use before the filter below reads it.
                Log.d("crossCheck", "onLoadPublisherPromoList: promo value"+PrefsManager.getInstance(ctxt).getString(promoValueKey));
                Log.d("crossCheck", "onLoadPublisherPromoList: else value: "+getInstalledPackageNames(ctxt, false));
                Log.d("crossCheck", "onLoadPublisherPromoList: else  contain value: "+PrefsManager.getInstance(ctxt).getString(promoValueKey));
                Log.d("crossCheck", "onLoadPublisherPromoList: check true or false: "+(!(CrossPromoUtils.getInstalledPackageNames(ctxt, false).contains(PrefsManager.getInstance(ctxt).getString(promoValueKey)))));

                // URL and package-name handling matches loadGamePromos.
                if (PrefsManager.getInstance(ctxt).getString(promoValueKey).contains("http"))
                {
                    Log.d("crossCheck", "onLoadPublisherPromoList: if called");
                    promoTitle = PrefsManager.getInstance(ctxt).getString(promoTitleKey);
                    promoAction = PrefsManager.getInstance(ctxt).getString(promoActionKey);
                    promoUrl = PrefsManager.getInstance(ctxt).getString(promoValueKey);
                    promoImage = PrefsManager.getInstance(ctxt).getString(promoImgKey);
                    promoBigImg = PrefsManager.getInstance(ctxt).getString(promoBigImgKey);
                    promoDownloadCount = PrefsManager.getInstance(ctxt).getString(promoDownloadKey);
                    promoDesc = PrefsManager.getInstance(ctxt).getString(promoDescKey);

                    promoLocation = PrefsManager.getInstance(ctxt).getString(promoLocationKey);
                    promoCarrier = PrefsManager.getInstance(ctxt).getString(promoCarrierKey);

                    CrossPromoUtils.promos.add(
                            new PromoItem(
                                    promoTitle, promoAction, promoUrl, promoImage, promoDownloadCount, promoDesc
                            )
                    );

                    ImageLoader.getInstance().loadImage(PrefsManager.getInstance(ctxt).getString(promoImgKey), CrossPromoUtils.imageOptions, null);
                }
                else
                {
                    if (
                            (!(CrossPromoUtils.getInstalledPackageNames(ctxt, false).contains(PrefsManager.getInstance(ctxt).getString(promoValueKey))))
                            )
                    {
                        Log.d("crossCheck", "onLoadPublisherPromoList: else called");
                        promoTitle = PrefsManager.getInstance(ctxt).getString(promoTitleKey);
                        promoAction = PrefsManager.getInstance(ctxt).getString(promoActionKey);
                        promoUrl = "market://details?id=" + PrefsManager.getInstance(ctxt).getString(promoValueKey);
                        promoImage = PrefsManager.getInstance(ctxt).getString(promoImgKey);
                        promoBigImg = PrefsManager.getInstance(ctxt).getString(promoBigImgKey);
                        promoDownloadCount = PrefsManager.getInstance(ctxt).getString(promoDownloadKey);
                        promoDesc = PrefsManager.getInstance(ctxt).getString(promoDescKey);

                        promoLocation = PrefsManager.getInstance(ctxt).getString(promoLocationKey);
                        promoCarrier = PrefsManager.getInstance(ctxt).getString(promoCarrierKey);

                        CrossPromoUtils.promos.add(
                                new PromoItem(
                                        promoTitle, promoAction, promoUrl, promoImage, promoDownloadCount, promoDesc
                                )
                        );

                        ImageLoader.getInstance().loadImage(PrefsManager.getInstance(ctxt).getString(promoImgKey), CrossPromoUtils.imageOptions, null);
                    }
                }
            }
        }
        else  //read the offline file when the promo count from prefs is 0 and there is no network
        {
            if (!(CrossPromoUtils.isNetworkAvailable(ctxt)))
            {
                String offlineJson = CrossPromoUtils.readOfflinePromoJson(ctxt);
                if (offlineJson.length() > 0)
                {
                    try
                    {
                        JSONObject jsonObj = new JSONObject(offlineJson);
                        JSONArray jsonArr = jsonObj.getJSONArray("apps");

                        for (int i = 0, len = jsonArr.length(); i<len; i+=1)
                        {
                            JSONObject appObj = jsonArr.getJSONObject(i);
                            String appName = appObj.getString("appname");
                            String packageName = appObj.getString("packagename");

                            String promoTitle = appName;
                            String promoAction = "";
                            String promoUrl = "market://details?id=" + packageName;
                            String promoImage = "assets://apps/" + packageName + ".png";
                            String promoDownloadCount = "";
                            String promoDesc = "";

                            CrossPromoUtils.promos.add(
                                    new PromoItem(
                                            promoTitle, promoAction, promoUrl, promoImage, promoDownloadCount, promoDesc
                                    )
                            );
                        }
                    }
                    catch (Exception ex)
                    {

                    }
                }
            }
        }
    }

    /**
     * Reads apps/offline_promo.json from assets as UTF-8, sizing the buffer from available() and
     * filling it with one read. Any IOException returns an empty string, which callers treat as no
     * data.
     */
    public static String readOfflinePromoJson(Context context) {
        String json = "";

        try {
            InputStream is = context.getAssets().open("apps/offline_promo.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
        }
        catch (IOException ex)
        {
            return "";
        }

        return json;
    }

    /**
     * Reads the app_name string resource through the application context.
     */
    public static String getAppName(Context ctxt)
    {
        return ctxt.getApplicationContext().getResources().getString(R.string.app_name);
    }

    /**
     * Returns the release string with each run of characters other than dots, letters and digits
     * replaced by an underscore. For example, 8.1.0 stays as is and 11 Beta 2 becomes 11_Beta_2.
     * The result is cached.
     */
    public static String getOsVersion()
    {
        if (
                (CrossPromoUtils.osVersionCache != null) &&
                (CrossPromoUtils.osVersionCache.length() > 0)
            )
        {
            return CrossPromoUtils.osVersionCache;
        }

        CrossPromoUtils.osVersionCache = "0.0";
        CrossPromoUtils.osVersionCache = android.os.Build.VERSION.RELEASE.replaceAll("[^.a-zA-Z0-9]+", "_");
        return CrossPromoUtils.osVersionCache;
    }

    /**
     * Returns the default timezone ID with each run of non-alphanumeric characters turned into one
     * underscore, so Europe/Paris becomes Europe_Paris. If the lookup throws, notimezone is cached
     * instead.
     */
    public static String getTimezoneId()
    {
        if (
                (CrossPromoUtils.timezoneCache != null) &&
                (CrossPromoUtils.timezoneCache.length() > 0)
            )
        {
            return CrossPromoUtils.timezoneCache;
        }

        CrossPromoUtils.timezoneCache = "notimezone";

        try
        {
            TimeZone tz = TimeZone.getDefault();
            CrossPromoUtils.timezoneCache = tz.getID();
            CrossPromoUtils.timezoneCache = CrossPromoUtils.timezoneCache.replaceAll("[^a-zA-Z0-9]+", "_");
        }
        catch (Exception ex)
        {

        }

        return CrossPromoUtils.timezoneCache;
    }

    /**
     * Returns Build.BRAND with each non-alphanumeric run replaced by an underscore, cached after
     * the first call.
     */
    public static String getBrand()
    {
        if (
                (CrossPromoUtils.brandCache != null) &&
                (CrossPromoUtils.brandCache.length() > 0)
            )
        {
            return CrossPromoUtils.brandCache;
        }

        CrossPromoUtils.brandCache = "nobrand";
        CrossPromoUtils.brandCache = android.os.Build.BRAND.replaceAll("[^a-zA-Z0-9]+", "_");
        return CrossPromoUtils.brandCache;
    }

    /**
     * Returns the network operator name, sanitized like the other helpers, so My Net 4G becomes
     * My_Net_4G. It returns nocarrier when there is no telephony service, the name is empty, or
     * the lookup throws.
     */
    public static String getCarrierName(Context ctxt)
    {
        if (
                (CrossPromoUtils.carrierCache != null) &&
                (CrossPromoUtils.carrierCache.length() > 0)
            )
        {
            return CrossPromoUtils.carrierCache;
        }

        // The placeholder is stored first, so any early exit still leaves a non-empty cache, which
        // later calls return without querying again.
        CrossPromoUtils.carrierCache = "nocarrier";

        try
        {
            TelephonyManager telephonyManager = (TelephonyManager) ctxt.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null)
            {
                CrossPromoUtils.carrierCache = telephonyManager.getNetworkOperatorName();
                // An empty or null name is replaced by the placeholder instead of being cached as
                // empty, which would make every call query again.
                if (
                        (CrossPromoUtils.carrierCache == null) ||
                        (CrossPromoUtils.carrierCache.length() <= 0)
                    )
                {
                    CrossPromoUtils.carrierCache = "nocarrier";
                }
                else
                {
                    CrossPromoUtils.carrierCache = CrossPromoUtils.carrierCache.replaceAll("[^a-zA-Z0-9]+", "_");
                }
            }
        }
        catch (Exception ign)
        {

        }

        return CrossPromoUtils.carrierCache;
    }

    /**
     * Loads lazily: the list is rebuilt only while empty, so a non-empty list is returned as is
     * until loadGamePromos is called directly.
     */
    public static ArrayList<PromoItem> getGamePromos(final Context ctxt)
    {
        if (CrossPromoUtils.gamePromos.size() <= 0)
        {
            CrossPromoUtils.loadGamePromos(ctxt);
        }

        return CrossPromoUtils.gamePromos;
    }

    /**
     * Same lazy pattern for the app promos.
     */
    public static ArrayList<PromoItem> getPromos(final Context ctxt)
    {
        if (CrossPromoUtils.promos.size() <= 0)
        {
            CrossPromoUtils.loadPromos(ctxt);
        }

        return CrossPromoUtils.promos;
    }

    /**
     * On API 23 and above, it checks the active network's capabilities and returns true only for
     * Wi-Fi, cellular or Ethernet transports. Older releases use the NetworkInfo connected flag.
     * Any exception is logged and yields false.
     */
    public static boolean isNetworkAvailable(Context pContext)
    {
        try
        {
            ConnectivityManager conMgr = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            {
                if (conMgr.getActiveNetwork() == null)
                {
                    // There are no active networks.
                    return false;
                }
                else
                {
                    // Get the capabilities of the active network.
                    NetworkCapabilities networkCapabilities = conMgr.getNetworkCapabilities(conMgr.getActiveNetwork());

                    // getNetworkCapabilities returns null for a network the system no longer
                    // knows, which is treated as offline.
                    if (networkCapabilities == null)
                    {
                        return false;
                    }

                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    {
                        return true;
                    }
                    else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    {
                        return true;
                    }
                    else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    {
                        return true;
                    }

                    return false;
                }
            }
            else
            {
                // If the build version is less than Marshmallow use the deprecated method.
                NetworkInfo activeNetwork =
                        conMgr.getActiveNetworkInfo();
                return (activeNetwork != null &&
                        activeNetwork.isConnected());
            }
        }
        catch (Exception e)
        {
            Log.e("Network Avail Error", e.getMessage());
        }

        return false;
    }

    /**
     * Returns the shared cached list of installed package names, not a copy. Passing isNew clears
     * it first. Otherwise a list with more than one entry is returned straight away, and a smaller
     * one is filled by appending every name PackageManager reports.
     */
    public static ArrayList<String> getInstalledPackageNames(Context pCtxt, boolean isNew)
    {
        try
        {
            if (isNew)
            {
                CrossPromoUtils.installedPackageNames.clear();
            }

            if (CrossPromoUtils.installedPackageNames.size() > 1)
            {
                return CrossPromoUtils.installedPackageNames;
            }


            final PackageManager pm = pCtxt.getPackageManager();
            List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo packageInfo : packages)
            {
                String packageName = packageInfo.packageName;
                CrossPromoUtils.installedPackageNames.add(packageName);
            }
        }
        catch (Exception ex)
        {

        }

        return CrossPromoUtils.installedPackageNames;
    }

    /**
     * Finds the first interface whose name matches, ignoring case, and formats its hardware
     * address as colon-separated uppercase hex, so bytes 02 AB 3F become 02:AB:3F. Returns an
     * empty string when that interface has no hardware address, and the fixed fallback string when
     * no name matches or enumeration throws.
     */
    public static String getMacAddress(String interfaceName)
    {
        try
        {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces)
            {
                if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                // %02X prints a negative byte as its unsigned two-digit value, so 0xAB gives AB.
                for (byte aMac : mac)
                    buf.append(String.format("%02X:", aMac));
                // Drops the trailing colon left by the format pattern.
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        }
        catch (Exception ex)
        {

        }

        return "02:00:00:00:00:00";
    }

    /**
     * Returns the first non-loopback address of the requested family, in interface enumeration
     * order. Returns an empty string if none is found or enumeration throws.
     */
    public static String getIpAddress(boolean useIPv4)
    {
        try
        {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces)
            {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs)
                {
                    if (!addr.isLoopbackAddress())
                    {
                        String sAddr = addr.getHostAddress();
                        // A colon in the text marks an IPv6 address.
                        boolean isIPv4 = (sAddr.indexOf(':')<0);

                        if (useIPv4)
                        {
                            if (isIPv4)
                                return sAddr;
                        }
                        else
                        {
                            if (!isIPv4)
                            {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // IPv6 results are uppercased, so fe80::1%wlan0 becomes FE80::1.
                                return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {

        }

        return "";
    }
}
