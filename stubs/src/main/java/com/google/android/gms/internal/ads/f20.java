// Stand-in for an ads-internal executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface f20 extends Executor {
}
