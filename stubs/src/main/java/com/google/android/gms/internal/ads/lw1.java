// Stand-in for Tink's MonitoringKeysetInfo.Entry: b = the key id.
package com.google.android.gms.internal.ads;

public final class lw1 {
    public final int b;

    public lw1(int keyId) {
        this.b = keyId;
    }
}
