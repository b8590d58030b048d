// Stand-in for the ads SDK's singleton holder.
package adsinternal;

import adsutil.AdUtil;

public final class AdsSingletons {
    public static final AdsSingletons instance = new AdsSingletons();

    public final AdUtil adUtil = new AdUtil();
}
