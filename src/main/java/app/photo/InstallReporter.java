package app.photo;

import android.content.Context;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsManager;

import http.AppPrefs;
import http.ContentType;
import http.HttpCall;
import http.HttpClient;
import http.HttpRequest;
import http.MultipartForm;

public final class InstallReporter {
    public final Context context;
    public final HttpClient client = new HttpClient();

    /**
     * Sends one report while the FIRST_RUN flag reads false; network or parse failures throw and
     * leave the flag untouched, so the next call retries.
     */
    public final void sendInstallReport() throws IOException, JSONException {
        PrefsManager prefsManager = PrefsManager.getInstance(this.context);
        String name = PrefsManager.formatKey("FIRST_RUN");
        if (!prefsManager.prefs.getBoolean(name, false)) {
            MultipartForm.Builder builder = new MultipartForm.Builder();
            builder.setType(MultipartForm.FORM);
            String data = "";
            // Assumes USER_UNIQUE_ID is stored; concat throws if getString returns null.
            builder.addField("uid", PrefsManager.getInstance(this.context).getString("USER_UNIQUE_ID").concat(data));
            data = "";
            builder.addField("timezone", data + DeviceInfo.getTimeZone().toUpperCase());
            data = "";
            builder.addField("carrier", data + DeviceInfo.getCarrier(this.context).toUpperCase());
            data = "";
            builder.addField("brand", data + DeviceInfo.getBrand().toUpperCase());
            data = "";
            builder.addField("device_model", data + DeviceInfo.getModel().toUpperCase());
            data = "";
            builder.addField("device_version", data + DeviceInfo.getOsVersion().toUpperCase());
            String packageName = this.context.getApplicationContext().getPackageName();
            builder.addField("package_name", packageName);
            MultipartForm body = builder.build();
            HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
            packageName = "Code-Version";
            data = "UV_MLT_4";
            requestBuilder.headers.add(packageName, data);
            packageName = "https://install-stats.example/api/applications/new_install/";
            requestBuilder.url(packageName);
            packageName = "POST";
            requestBuilder.method(packageName, body);
            HttpRequest request = requestBuilder.build();
            HttpClient.Builder clientBuilder = new HttpClient.Builder(this.client);
            AppPrefs response = HttpCall.create(new HttpClient(clientBuilder), request, false).execute();
            // Any non-2xx response throws, so the flag is only set after a successful reply.
            if (!response.isSuccessful()) {
                packageName = "Unexpected code " + response;
                throw new IOException(packageName);
            }

            data = response.body.readText();
            JSONObject json = new JSONObject(data);
            if (json.optBoolean("success")) {
                PrefsManager prefsToWrite = PrefsManager.getInstance(this.context);
                PrefsManager prefsToRead = PrefsManager.getInstance(this.context);
                name = PrefsManager.formatKey("FIRST_RUN");
                // The flag read here is false, since this code path only runs when it was false,
                // so this writes true.
                boolean firstRunDone = !prefsToRead.prefs.getBoolean(name, false);
                // The flag is written under the bare name while it is read through formatKey; both
                // keys must match or the report repeats.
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
            // Parses the JSON media type once when the class loads; a parse failure is ignored.
            ContentType.parse("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {
        }
    }
}
