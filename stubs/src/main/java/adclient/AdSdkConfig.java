// Stand-in for the ads SDK's client singleton, with its flag reader: a(flag) answers the flag's value.
package adclient;

import com.google.android.gms.internal.ads.AdFlag;

public final class AdSdkConfig {
    public static final AdSdkConfig instance = new AdSdkConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(AdFlag flag) {
            return flag.value;
        }
    }
}
