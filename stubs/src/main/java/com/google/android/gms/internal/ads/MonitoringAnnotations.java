// Stand-in for Tink's MonitoringAnnotations: b = the empty annotations.
package com.google.android.gms.internal.ads;

public final class MonitoringAnnotations {
    public static final MonitoringAnnotations b = new MonitoringAnnotations();
}
