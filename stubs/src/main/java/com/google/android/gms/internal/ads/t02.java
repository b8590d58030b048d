// Stand-in for protobuf's ExtensionRegistryLite: c is the empty registry.
package com.google.android.gms.internal.ads;

public final class t02 {
    public static final t02 c = new t02();
}
