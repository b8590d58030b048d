// Stand-in for Tink's MonitoringKeysetInfo.Entry: its key id.
package com.google.android.gms.internal.ads;

public final class MonitoringKeysetInfoEntry {
    public final int keyId;

    public MonitoringKeysetInfoEntry(int keyId) {
        this.keyId = keyId;
    }
}
