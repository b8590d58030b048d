package com.google.android.gms.internal.ads;

import android.app.Activity;

import na.IntentFactory;

/**
 * The screen host: what a screen of the app is built from (the activity, its layout inflater and
 * the factory of the intents it starts).
 */
public final class iw {
    public final Object q;
    public final Object r;
    public final Object s;

    public iw(Activity activity) {
        this.q = activity;
        this.r = activity.getLayoutInflater();
        this.s = new IntentFactory(activity);
    }
}
