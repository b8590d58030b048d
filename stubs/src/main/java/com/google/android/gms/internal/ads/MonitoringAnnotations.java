// Stand-in for Tink's MonitoringAnnotations: EMPTY, the empty annotations.
package com.google.android.gms.internal.ads;

public final class MonitoringAnnotations {
    public static final MonitoringAnnotations EMPTY = new MonitoringAnnotations();
}
