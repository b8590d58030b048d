package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.view.LayoutInflater;

import navigation.IntentFactory;

/**
 * The screen host: what a screen of the app is built from (the activity, its layout inflater and
 * the factory of the intents it starts).
 */
public final class ScreenHost {
    public final Activity activity;
    public final LayoutInflater layoutInflater;
    public final IntentFactory intentFactory;

    /**
     * Takes the inflater once and makes its own intent factory for this activity.
     */
    public ScreenHost(Activity activity) {
        this.activity = activity;
        this.layoutInflater = activity.getLayoutInflater();
        this.intentFactory = new IntentFactory(activity);
    }
}
