/*
 * Reads a link from the "dl" extra, turns a bare value into a store details link, and opens it
 * with ACTION_VIEW before finishing. For store links, it finishes without opening anything when
 * the target package is installed and is not this app. Without extras or a "dl" key, onCreate does
 * nothing and the activity stays open.
 */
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

                String link = deepLink;

                if (!link.toLowerCase().contains("market:") && !link.toLowerCase().contains("http:") && !link.toLowerCase().contains("https:")) {
                    link = "market://details?id=" + link;
                }

                // Nothing is opened when the linked app is another one that is already installed
                if (link.contains("market:")) {
                    String linkedPackage = link.substring(link.indexOf("?id=") + 4, link.length());
                    if(linkedPackage.contains("&")){
                        linkedPackage = linkedPackage.replace(link.substring(link.indexOf("&"),link.length()),"");
                    }
                    // This app's own package is exempt, so a link to it still opens even though it
                    // is installed.
                    if (!linkedPackage.equalsIgnoreCase(getApplicationContext().getPackageName()) && NetworkUtils.getInstalledPackages(getApplicationContext()).contains(linkedPackage)) {
                        finish();
                        return;
                    }
                } else if (link.contains("https:") && link.contains("play.google.com")) {
                    String linkedPackage = link.substring(link.indexOf("?id=") + 4, deepLink.length());
                    if(linkedPackage.contains("&")){
                        linkedPackage = linkedPackage.replace(link.substring(link.indexOf("&"),deepLink.length()),"");
                    }
                    if (!linkedPackage.equalsIgnoreCase(this.getApplicationContext().getPackageName()) && NetworkUtils.getInstalledPackages(getApplicationContext()).contains(linkedPackage)) {
                        finish();
                        return;
                    }
                }


                final Uri uri = Uri.parse(link);

                viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the opened screen off the back stack once it is left;
                // NEW_DOCUMENT with MULTIPLE_TASK starts it in a new task on each launch.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                startActivity(viewIntent);
                // Finishing right after the launch keeps this activity from staying behind the
                // opened link.
                finish();
            }
        }
    }
}
