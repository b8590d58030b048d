// Stand-in for Tink's MonitoringKeysetInfo: annotations, entries and the primary key id (may be null).
package com.google.android.gms.internal.ads;

import java.util.List;

public final class MonitoringKeysetInfo {
    public final MonitoringAnnotations annotations;
    public final List<MonitoringKeysetInfoEntry> entries;
    public final Integer primaryKeyId;

    public MonitoringKeysetInfo(MonitoringAnnotations annotations, List<MonitoringKeysetInfoEntry> entries, Integer primaryKeyId) {
        this.annotations = annotations;
        this.entries = entries;
        this.primaryKeyId = primaryKeyId;
    }
}
