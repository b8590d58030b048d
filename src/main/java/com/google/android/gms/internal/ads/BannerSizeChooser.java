package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/**
 * Chooses the banner size for a PosterAdView's layout type: 1 a large banner, 2 a medium
 * rectangle, anything else the standard banner.
 */
public final class BannerSizeChooser {
    public final int layoutType;

    public BannerSizeChooser(Context context, int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * In dp: LARGE_BANNER is 320x100, MEDIUM_RECTANGLE 300x250 and BANNER 320x50.
     */
    public final AdSize adSize() {
        if (layoutType == 1) {
            return AdSize.LARGE_BANNER;
        }
        if (layoutType == 2) {
            return AdSize.MEDIUM_RECTANGLE;
        }
        return AdSize.BANNER;
    }
}
