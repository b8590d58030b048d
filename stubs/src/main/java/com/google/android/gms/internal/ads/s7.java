// Stand-in for Universal-Image-Loader's ImageSize under the name LoadRequest gives it (its target size).
package com.google.android.gms.internal.ads;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class s7 extends ImageSize {
    public s7(int width, int height) {
        super(width, height);
    }
}
