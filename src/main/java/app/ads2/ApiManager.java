/*
 * Imports a bundled JSON asset of categories and collections into SQLite, and fetches settings
 * from the promo server into preferences. Both paths first parse the text as plain JSON and, if
 * that fails, AES-decrypt it with a derived key and parse again. importJsonData rebuilds the
 * tables once, when a stored app_data_date_time exists and NEW_JSON_DATA is still false, and then
 * inserts or updates each row. fetchAppSettings builds an encrypted device query, caches it in the
 * instance field query, calls the server synchronously and copies each key of three response
 * arrays into PrefsManager by value type.
 */
package app.ads2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.StringXor;
import app.crypto.AesCipher;
import app.database.DatabaseHelper;
import app.util.UrlUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import prefs.PrefsManager;

/**
 * Holds one HTTP client and the cached encrypted device query; encrypt and importJsonData are
 * static and need no instance.
 */
public final class ApiManager {
    /** The promo server; tests point it at a local one. */
    public static String apiBaseUrl = "https://data.service.example";
    /**
     * Created lazily by getInstance and kept for the process; it keeps the Context it was first
     * built with, and later calls passing another Context reuse it.
     */
    public static ApiManager instance;
    public final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Empty until fetchAppSettings first builds the edata parameter; after that the same encrypted
     * string is reused for every request from this instance.
     */
    public String query = "";
    public final Context context;

    static {
        // Parses the JSON media type once at class load and discards the result; a parse failure
        // is swallowed so loading the class never fails here.
        try {
            MediaType.parse("application/json; charset=utf-8");
        } catch (IllegalArgumentException ignored) {
        }
    }

    public ApiManager(Context context) {
        this.context = context;
    }

    /**
     * Encrypts with AesCipher using a key made of two derived parts joined by AesCipher.starPad,
     * plus a separately derived third argument; any exception yields an empty string, so callers
     * cannot tell a failure from empty output.
     */
    public static String encrypt(String valueIn) {
        String value = "";
        try {
            value = AesCipher.encrypt(
                    valueIn,
                    StringXor.xorStrings(
                            "",
                            new String(encoding.TextDecoder.decode(""))) + AesCipher.starPad + StringXor.xorStrings("",
                            new String(encoding.TextDecoder.decode(""))),
                    StringXor.xorStrings(
                            "",
                            new String(encoding.TextDecoder.decode(""))));
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * The connectivity check runs on every call, so with no network this throws even when an
     * instance already exists; otherwise the instance is created on the first call and returned
     * afterwards.
     */
    public static ApiManager getInstance(Context ctx) throws Exception {
        if (!CrossPromoUtils.isNetworkAvailable(ctx)) {
            throw new Exception("No network");
        }

        if (instance == null) {
            instance = new ApiManager(ctx);
        }
        return instance;
    }

    public static void importJsonData(Context context) throws IOException, JSONException {
        String packageName = context.getApplicationContext().getPackageName();
        // The asset is named after the application package, e.g. package com.example.app reads the
        // asset com.example.app.json, and a missing asset throws IOException to the caller.
        final String jsonFileName = packageName + ".json";
        InputStream is;
        byte[] buffer;
        is = context.getAssets().open(jsonFileName);

        // The buffer is sized from available() and filled by a single read call, and the stream is
        // closed before decoding the bytes as UTF-8.
        int size = is.available();
        buffer = new byte[size];
        is.read(buffer);
        is.close();
        String content = new String(buffer, "UTF-8");
        JSONObject jobject = null;
        // Plain JSON is tried first; only when that parse throws is the content treated as
        // ciphertext, and if decryption or the second parse also fails, jobject stays null and
        // nothing is imported.
        try {
            jobject = new JSONObject(content);
        } catch (Exception ignored) {
            try {
                // dollarPad is set before the key is built because the concatenation below reads
                // it; building the key first would use whatever value it held before.
                AesCipher.dollarPad = "";
                content = AesCipher.decrypt(content,
                        StringXor.xorStrings("",
                                new String(encoding.TextDecoder.decode(""))) + AesCipher.dollarPad + StringXor.xorStrings("",
                                new String(encoding.TextDecoder.decode(""))),
                        StringXor.xorStrings("",
                                new String(encoding.TextDecoder.decode(""))));
                jobject = new JSONObject(content);
            } catch (Exception ignored1) {
            }
        }

        // Only a payload whose success flag is true is imported; a missing flag counts as false.
        if (jobject != null && jobject.optBoolean("success", false)) {

            final String App_data_date_time = PrefsManager.getInstance(context).getString("app_data_date_time");
            boolean newJsonData = PrefsManager.getInstance(context).prefs.getBoolean(PrefsManager.formatKey("NEW_JSON_DATA"), false);
            // The tables are rebuilt only when NEW_JSON_DATA is false and an earlier import left a
            // non-empty app_data_date_time; a first import with no stored timestamp skips the
            // drop, and once the flag is set later imports only insert or update.
            if (!newJsonData) {
                if (App_data_date_time.length() > 0) {
                    SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
                    // All three tables, including myvault, which this method never fills, are
                    // dropped and recreated with the column layouts below.
                    db.execSQL("DROP TABLE IF EXISTS " + "categories");
                    db.execSQL("DROP TABLE IF EXISTS " + "collections");
                    db.execSQL("DROP TABLE IF EXISTS " + "myvault");
                    db.execSQL("create table if not exists categories (_id INTEGER PRIMARY KEY  NOT NULL ,parent_id INTEGER NOT NULL,icon TEXT,title TEXT,sort_weight INTEGER);");
                    db.execSQL("create table if not exists collections (_id INTEGER PRIMARY KEY  NOT NULL ,category_id INTEGER NOT NULL,descr TEXT,answer TEXT,total_up_vote INTEGER,total_down_vote INTEGER,user_voted VARCHAR,user_fav VARCHAR);");
                    db.execSQL("create table if not exists myvault (_id INTEGER PRIMARY KEY  NOT NULL ,descr TEXT,answer TEXT,user_fav VARCHAR,didsent VARCHAR,isflaged VARCHAR,created INTEGER,updated INTEGER);");
                    PrefsManager.getInstance(context).putBoolean("NEW_JSON_DATA", true);
                }
            }

            // A payload without a categories array makes getJSONArray throw JSONException out of
            // this method, before collections and the timestamp are handled.
            JSONArray jrCategories = jobject.getJSONArray("categories");
            if (jrCategories != null) {
                int categoriesSize = jrCategories.length();
                if (categoriesSize > 0) {
                    for (int m = 0; m < categoriesSize; m++) {
                        JSONObject jCategory = jrCategories.getJSONObject(m);

                        // Missing numeric fields become 0 through optLong and missing text becomes
                        // an empty string through optString, so a row is written even from a
                        // sparse object.
                        Long cat_id = jCategory.optLong("");
                        Long category_parent_id = jCategory.optLong("parent_id");
                        String category_icon_url = jCategory.optString("icon_url");
                        String category_title = jCategory.optString("title");
                        Log.d("KPApiManagerBase", "onAddOrUpdateCategoryCollection: " + category_title);
                        Long category_sort_weight = jCategory.optLong("sort_weight");

                        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
                        ContentValues values = new ContentValues();
                        values.put("", cat_id);
                        values.put("parent_id", category_parent_id);
                        values.put("icon", category_icon_url);
                        values.put("title", category_title);
                        values.put("sort_weight", category_sort_weight);
                        // Insert, or update the existing row when the insert fails
                        if (databaseHelper.getWritableDatabase().insert("categories", null, values) == -1L) {
                            // On the update path the whole values set, including title and icon,
                            // overwrites the existing row, with the category id as the only
                            // selection argument.
                            databaseHelper.getWritableDatabase().update("categories", values, "",
                                    new String[]{String.valueOf(cat_id)});
                        }
                    }
                }
            }

            // Collections are handled only after every category; an exception partway through
            // leaves the rows already written in place.
            JSONArray jrCollections = jobject.getJSONArray("collections");
            if (jrCollections != null) {
                int collectionsSize = jrCollections.length();
                if (collectionsSize > 0) {
                    for (int n = 0; n < collectionsSize; n++) {
                        JSONObject jCollection = jrCollections.getJSONObject(n);

                        Long coll_cat_id = jCollection.optLong("");
                        Long category_id = jCollection.optLong("category_id");
                        String descr = jCollection.optString("description");
                        String answer = jCollection.optString("answer");
                        Long total_up_vote = jCollection.optLong("total_up_vote");
                        Long total_down_vote = jCollection.optLong("total_down_vote");

                        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
                        ContentValues values = new ContentValues();
                        values.put("", coll_cat_id);
                        values.put("category_id", category_id);
                        // An empty description or answer is left out of the values, so on the
                        // update path the stored text is kept instead of being blanked.
                        if (descr != null && descr.length() > 0) {
                            values.put("descr", descr);
                        }
                        if (answer != null && answer.length() > 0) {
                            values.put("answer", answer);
                        }
                        values.put("total_up_vote", total_up_vote);
                        values.put("total_down_vote", total_down_vote);
                        // The vote flag is reset to the string false on every import, for inserted
                        // and updated rows alike.
                        values.put("user_voted", "false");
                        values.put("", "false");
                        // Insert, or update the existing row when the insert fails
                        if (databaseHelper.getWritableDatabase().insert("collections", null, values) == -1L) {
                            databaseHelper.getWritableDatabase().update("collections", values, "",
                                    new String[]{String.valueOf(coll_cat_id)});
                        }
                    }
                }
            }
            // The timestamp is saved only after both arrays were processed and only when
            // non-empty; its presence is what lets a later import perform the one-time rebuild.
            if (jobject.optString("app_data_date_time").length() > 0) {

                PrefsManager.getInstance(context).putString("app_data_date_time", jobject.optString("app_data_date_time"));
            }
        }
    }

    /**
     * Runs the HTTP call synchronously through execute, so it blocks and must be called off the
     * Android main thread; a non-success status ends it with IOException before anything is
     * stored.
     */
    public void fetchAppSettings() throws IOException {

        String url;
        Context context1 = context;

        // Device details are sent encrypted in the edata parameter and cached in query
        String edata;
        // Once query is set, timezone, carrier, brand, model and OS version are not read again for
        // this instance.
        if (query != null && query.length() > 0) {
            edata = query;
        } else {
            // Each device field is upper-cased before encryption, e.g. a brand reported as samsung
            // is sent as SAMSUNG.
            String deviceInfo = "timezone=" + CrossPromoUtils.getTimezoneId().toUpperCase()
                    + "&carrier=" + CrossPromoUtils.getCarrierName(context1).toUpperCase()
                    + "&brand=" + CrossPromoUtils.getBrand().toUpperCase()
                    + "&devicemodel=";
            String deviceModel;
            // The model string is cached in the static CrossPromoUtils.ipAddressCache, shared by
            // every instance; the nomodel value is replaced right away by the value derived from
            // Build.MODEL.
            if (CrossPromoUtils.ipAddressCache != null && CrossPromoUtils.ipAddressCache.length() > 0) {
                deviceModel = CrossPromoUtils.ipAddressCache;
            } else {
                CrossPromoUtils.ipAddressCache = "nomodel";
                deviceModel = Build.MODEL.replaceAll("", "_");
                CrossPromoUtils.ipAddressCache = deviceModel;
            }
            // The whole device string is encrypted and then URI-encoded so reserved characters in
            // the ciphertext do not break the query; the result already carries its leading
            // &edata= separator.
            edata = "&edata=" + Uri.encode(encrypt(deviceInfo + deviceModel.toUpperCase()
                    + "&deviceversion=" + CrossPromoUtils.getOsVersion().toUpperCase()));
            this.query = edata;
        }

        // The relative path and query are built first and then joined by UrlUtil.joinUrl onto
        // apiBaseUrl followed by /api/.
        url = "promo/get_app_settings?package_name=" + context1.getApplicationContext().getPackageName() + edata;
        url = UrlUtil.joinUrl(apiBaseUrl + "/api/", url);
        Request request = new Request.Builder().header("Code-Version", "").url(url).build();

        // newBuilder().build() yields a client with the same settings as httpClient; execute
        // blocks until the response headers arrive or the call fails.
        Response response = httpClient.newBuilder().build().newCall(request).execute();
        if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
        ResponseBody responseBody = response.body();
        String body = responseBody.string();
        JSONObject jObj = null;
        // The same plain-then-decrypt fallback as importJsonData, but the key uses starPad as in
        // encrypt; if both attempts fail, jObj stays null and no settings are stored.
        try {
            jObj = new JSONObject(body);
        } catch (Exception ignored) {
            try {
                body = AesCipher.decrypt(body,
                        StringXor.xorStrings("",
                                new String(encoding.TextDecoder.decode(""))) + AesCipher.starPad + StringXor.xorStrings("",
                                new String(encoding.TextDecoder.decode(""))),
                        StringXor.xorStrings("",
                                new String(encoding.TextDecoder.decode(""))));
                jObj = new JSONObject(body);
            } catch (Exception ignored1) {
            }
        }
        // Any exception while copying settings is swallowed, so keys stored before the failure
        // stay in preferences.
        try {
            if (jObj != null && jObj.optBoolean("success", false)) {
                // message, house_ads and app_settings each hold objects whose keys are copied by
                // value type; other value types such as nested objects or null are skipped, and an
                // exception inside one object skips only the rest of that object.
                JSONArray jMessage = jObj.optJSONArray("message");
                if (jMessage != null) {
                    int messageSize = jMessage.length();
                    for (int k = 0; k < messageSize; k++) {
                        try {
                            JSONObject jobject = jMessage.getJSONObject(k);
                            Iterator<String> iterator = jobject.keys();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                Object value = jobject.get(key);
                                // org.json yields Integer for whole numbers that fit in an int and
                                // Long for larger ones, so 5 takes the Integer branch while
                                // 5000000000 takes the Long branch.
                                if (value instanceof Integer)
                                    PrefsManager.getInstance(context1).putInt(jobject.getInt(key), key);
                                else if (value instanceof String)
                                    PrefsManager.getInstance(context1).putString(key, jobject.getString(key));
                                else if (value instanceof Boolean)
                                    PrefsManager.getInstance(context1).putBoolean(key, jobject.getBoolean(key));
                                else if (value instanceof Long)
                                    PrefsManager.getInstance(context1).putLong(key, jobject.getLong(key));
                                else if (value instanceof Double)
                                    PrefsManager.getInstance(context1).putDouble(key, jobject.getDouble(key));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

                // House ads
                JSONArray jHouseAds = jObj.optJSONArray("house_ads");
                // Processed after message, so a key present in both arrays ends with the house_ads
                // value.
                if (jHouseAds != null) {
                    int messageSize = jHouseAds.length();
                    for (int k = 0; k < messageSize; k++) {
                        try {
                            JSONObject jobject = jHouseAds.getJSONObject(k);
                            Iterator<String> iterator = jobject.keys();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                Object value = jobject.get(key);
                                if (value instanceof Integer)
                                    PrefsManager.getInstance(context1).putInt(jobject.getInt(key), key);
                                else if (value instanceof String)
                                    PrefsManager.getInstance(context1).putString(key, jobject.getString(key));
                                else if (value instanceof Boolean)
                                    PrefsManager.getInstance(context1).putBoolean(key, jobject.getBoolean(key));
                                else if (value instanceof Long)
                                    PrefsManager.getInstance(context1).putLong(key, jobject.getLong(key));
                                else if (value instanceof Double)
                                    PrefsManager.getInstance(context1).putDouble(key, jobject.getDouble(key));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

                // App settings
                JSONArray jAppSettings = jObj.optJSONArray("app_settings");
                // Processed last, so its values replace any same-named keys written from message
                // or house_ads.
                if (jAppSettings != null) {
                    int messageSize = jAppSettings.length();
                    for (int k = 0; k < messageSize; k++) {
                        try {
                            JSONObject jobject = jAppSettings.getJSONObject(k);
                            Iterator<String> iterator = jobject.keys();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                Object value = jobject.get(key);
                                if (value instanceof Integer)
                                    PrefsManager.getInstance(context1).putInt(jobject.getInt(key), key);
                                else if (value instanceof String)
                                    PrefsManager.getInstance(context1).putString(key, jobject.getString(key));
                                else if (value instanceof Boolean)
                                    PrefsManager.getInstance(context1).putBoolean(key, jobject.getBoolean(key));
                                else if (value instanceof Long)
                                    PrefsManager.getInstance(context1).putLong(key, jobject.getLong(key));
                                else if (value instanceof Double)
                                    PrefsManager.getInstance(context1).putDouble(key, jobject.getDouble(key));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

            }
        } catch (Exception ignored) {
        }
        // The body is closed in its own try so a failure while closing cannot escape after
        // settings have been stored.
        try {
            responseBody.close();
        } catch (Exception ignored) {
        }
    }
}
