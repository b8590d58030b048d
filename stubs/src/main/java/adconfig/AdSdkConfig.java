// Stand-in for the ads SDK's flag registry: each flag reads as the value it was declared with.
package adconfig;

import com.google.android.gms.internal.ads.AdFlag;

public final class AdSdkConfig {
    public static final AdSdkConfig instance = new AdSdkConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(AdFlag flag) {
            return flag.value;
        }
    }
}
