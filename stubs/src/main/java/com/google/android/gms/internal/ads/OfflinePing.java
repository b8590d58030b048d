// Stand-in for an offline ping of the ads SDK: timestamp, query id, url and event state.
package com.google.android.gms.internal.ads;

public final class OfflinePing {
    public long timestamp;
    public String gwsQueryId;
    public String url;
    public int eventState;
}
