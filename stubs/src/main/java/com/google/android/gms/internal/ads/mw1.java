// Stand-in for Tink's MonitoringKeysetInfo: annotations, entries and the primary key id (may be null).
package com.google.android.gms.internal.ads;

import java.util.List;

public final class mw1 {
    public final jw1 annotations;
    public final List<lw1> entries;
    public final Integer primaryKeyId;

    public mw1(jw1 annotations, List<lw1> entries, Integer primaryKeyId) {
        this.annotations = annotations;
        this.entries = entries;
        this.primaryKeyId = primaryKeyId;
    }
}
