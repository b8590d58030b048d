/*
 * Sends a one-time install report. Unless a first-run flag is already set in preferences, it posts
 * the user id, device descriptors from DeviceInfo and the package name as a multipart form. The
 * flag is set only when the server replies with success.
 */
package app.photo;

import android.content.Context;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class InstallReporter {
    /** The install-stats server; tests point it at a local one. */
    public static String apiBaseUrl = "https://install-stats.example";
    public final Context context;
    public final OkHttpClient client = new OkHttpClient();

    /**
     * The request runs synchronously through execute(), so it blocks the calling thread and must
     * not run on Android's main thread. A non-2xx status throws IOException and a non-JSON body
     * throws JSONException; in both cases the flag stays unset, so the next call sends the report
     * again.
     */
    public final void sendInstallReport() throws IOException, JSONException {
        PrefsManager prefsManager = PrefsManager.getInstance(this.context);
        String name = PrefsManager.formatKey("FIRST_RUN");
        if (!prefsManager.prefs.getBoolean(name, false)) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("uid", PrefsManager.getInstance(this.context).getString("USER_UNIQUE_ID").concat(""));
            // Device values are uppercased before sending, while the package name is sent as is.
            builder.addFormDataPart("timezone", DeviceInfo.getTimeZone().toUpperCase());
            builder.addFormDataPart("carrier", DeviceInfo.getCarrier(this.context).toUpperCase());
            builder.addFormDataPart("brand", DeviceInfo.getBrand().toUpperCase());
            builder.addFormDataPart("device_model", DeviceInfo.getModel().toUpperCase());
            builder.addFormDataPart("device_version", DeviceInfo.getOsVersion().toUpperCase());
            String packageName = this.context.getApplicationContext().getPackageName();
            builder.addFormDataPart("package_name", packageName);
            MultipartBody body = builder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.addHeader("Code-Version", "UV_MLT_4");
            requestBuilder.url(apiBaseUrl + "/api/applications/new_install/");
            requestBuilder.method("POST", body);
            Request request = requestBuilder.build();
            // newBuilder().build() returns a client that shares this client's connection pool and
            // settings.
            OkHttpClient.Builder clientBuilder = this.client.newBuilder();
            Response response = clientBuilder.build().newCall(request).execute();
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }

            String data = response.body().string();
            JSONObject json = new JSONObject(data);
            // optBoolean returns false when "success" is missing or not a boolean, which also
            // leaves the flag unset.
            if (json.optBoolean("success")) {
                PrefsManager prefsToWrite = PrefsManager.getInstance(this.context);
                PrefsManager prefsToRead = PrefsManager.getInstance(this.context);
                name = PrefsManager.formatKey("FIRST_RUN");
                // The flag was read as false to enter this branch, so its negation is true, and
                // true is the value written.
                boolean firstRunDone = !prefsToRead.prefs.getBoolean(name, false);
                name = "FIRST_RUN";
                prefsToWrite.putBoolean(name, firstRunDone);
            }
        }

    }

    public static InstallReporter instance;

    public InstallReporter(Context context) {
        this.context = context;
    }

    static {
        try {
            MediaType.parse("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {
        }
    }
}
