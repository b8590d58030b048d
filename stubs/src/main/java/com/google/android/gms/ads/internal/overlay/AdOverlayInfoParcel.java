// Stand-in for the ads SDK's AdOverlayInfoParcel, with the fields an overlay opener reads: z its kind, p the launch
// info, q the click listener, r the overlay listener, s the web view, x the launch listener, B the version info
// (s: use the client jar), K a listener. Only the kind is parcelled: the other parts are live objects.
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcel;
import android.os.Parcelable;

import client.ClickCallback;

import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.NotifyListener;

import overlay.LaunchInfo;

public class AdOverlayInfoParcel implements Parcelable {
    public int z;
    public LaunchInfo p;
    public ClickCallback q;
    public Object r;
    public AdWebView s;
    public Object x;
    public VersionInfo B = new VersionInfo();
    public NotifyListener K;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(z);
    }

    public static class VersionInfo {
        public boolean s;
    }
}
