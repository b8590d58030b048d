// Stand-in for Play services ads' CustomEventAdapter (the ads SDK is not served); only its type is named.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
