/*
 * Completion callback passed to MobileAds.initialize; it ignores the returned initialization
 * status entirely.
 */
package app.ads3;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {

    }
}
