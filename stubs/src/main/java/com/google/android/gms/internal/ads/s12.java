// Stand-in for protobuf's InvalidProtocolBufferException as the ads SDK's copy of Tink names it.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class s12 extends IOException {
    public s12(String message) {
        super(message);
    }
}
