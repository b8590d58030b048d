package com.drabevik.photoframe.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.activity.BaseActivity;

import app.photo.NetworkUtils;

public class KPClickActionActivity extends BaseActivity {
    public Intent viewIntent;
    public String deepLink ="";

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("dl")) {

                deepLink = bundle.getString("dl");

                String DLUrl = deepLink;

                if (!DLUrl.toLowerCase().contains("market:") && !DLUrl.toLowerCase().contains("http:") && !DLUrl.toLowerCase().contains("https:")) {
                    DLUrl = "market://details?id=" + DLUrl;
                }

                // Nothing is opened when the linked app is another one that is already installed
                if (DLUrl.contains("market:")) {
                    String pk = DLUrl.substring(DLUrl.indexOf("?id=") + 4, DLUrl.length());
                    if(pk.contains("&")){
                        pk = pk.replace(DLUrl.substring(DLUrl.indexOf("&"),DLUrl.length()),"");
                    }
                    if (!pk.equalsIgnoreCase(getApplicationContext().getPackageName()) && NetworkUtils.getInstalledPackages(getApplicationContext()).contains(pk)) {
                        finish();
                        return;
                    }
                } else if (DLUrl.contains("https:") && DLUrl.contains("play.google.com")) {
                    String pk = DLUrl.substring(DLUrl.indexOf("?id=") + 4, deepLink.length());
                    if(pk.contains("&")){
                        pk = pk.replace(DLUrl.substring(DLUrl.indexOf("&"),deepLink.length()),"");
                    }
                    if (!pk.equalsIgnoreCase(this.getApplicationContext().getPackageName()) && NetworkUtils.getInstalledPackages(getApplicationContext()).contains(pk)) {
                        finish();
                        return;
                    }
                }


                final Uri uri = Uri.parse(DLUrl);

                viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                startActivity(viewIntent);
                finish();
            }
        }
    }
}
