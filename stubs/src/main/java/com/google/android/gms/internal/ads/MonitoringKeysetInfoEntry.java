// Stand-in for Tink's MonitoringKeysetInfo.Entry: b = the key id.
package com.google.android.gms.internal.ads;

public final class MonitoringKeysetInfoEntry {
    public final int b;

    public MonitoringKeysetInfoEntry(int keyId) {
        this.b = keyId;
    }
}
