// Stand-in for media3's video Effect, the type the reflected rotation transformation is cast to.
package com.google.android.gms.internal.ads;

public interface Effect {
}
