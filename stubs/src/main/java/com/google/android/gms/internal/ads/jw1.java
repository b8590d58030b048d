// Stand-in for Tink's MonitoringAnnotations: b = the empty annotations.
package com.google.android.gms.internal.ads;

public final class jw1 {
    public static final jw1 b = new jw1();
}
